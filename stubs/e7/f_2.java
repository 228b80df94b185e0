// Stand-in for Crashlytics' SettingsProvider (minified e7.f_2; no registry here serves Firebase): the tree
// only passes it on to the crash listener.
package e7;

public interface f_2 {
}
