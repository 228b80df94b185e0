// Stand-in for Crashlytics' CrashlyticsReport (no registry here serves Firebase), with only its
// CustomAttribute as talbevan.camera.PriorityComparator compares it: getKey().
package crashreport;

public abstract class Report {
    public abstract static class Attribute {
        public abstract String getKey();
    }
}
