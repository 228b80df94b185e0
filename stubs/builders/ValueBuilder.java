// Stand-in for an unidentified library builder that R8 merged into retrofit.rxjava.CalendarViewModel:
// a map of values with a map of flags, copied before each change; only the members CalendarViewModel calls.
package builders;

import config.ConfigValue;

import java.util.HashMap;
import java.util.Map;

public class ValueBuilder {
    public final Map<String, ConfigValue> values = new HashMap<>();
    public Object flags = new HashMap<String, Boolean>();

    public ValueBuilder copy() {
        ValueBuilder copy = new ValueBuilder();
        copy.values.putAll(values);
        ((Map) copy.flags).putAll((Map) flags);
        return copy;
    }

    public void put(String key, ConfigValue value) {
        values.put(key, value);
    }
}
