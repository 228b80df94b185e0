// Stand-in for an unidentified library interface that R8 merged into retrofit.rxjava.CalendarViewModel
// (a transform from one config value to a builder); only the member CalendarViewModel implements.
package config;

import builders.ValueBuilder;

public interface ValueTransform {
    ValueBuilder apply(ConfigValue value);
}
