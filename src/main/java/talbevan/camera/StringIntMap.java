/*
 * Concrete BaseStringIntMap that passes its string-to-integer map unchanged to super.
 */
package talbevan.camera;

import java.util.Map;

public final class StringIntMap extends BaseStringIntMap {
    public StringIntMap(Map<String, Integer> map) {
        super(map);
    }
}
