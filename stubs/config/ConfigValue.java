// Stand-in for an unidentified library value type that R8 merged into retrofit.rxjava.CalendarViewModel;
// it is only passed on, so it has no members.
package config;

public class ConfigValue {
}
