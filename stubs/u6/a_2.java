// Stand-in for Crashlytics' CrashlyticsNativeComponent (minified u6.a_2): c = hasCrashDataForCurrentSession.
package u6;

public interface a_2 {
    boolean c();
}
