// Stand-in for the measurement SDK's set-collection-enabled task under its minified name
// (what FirebaseAnalytics.setAnalyticsCollectionEnabled queues).
package w4;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class b1_2 implements Runnable {
    private final FirebaseAnalytics.Measurement measurement;
    private final Boolean enabled;
    private final int kind;

    public b1_2(FirebaseAnalytics.Measurement measurement, Boolean enabled, int kind) {
        this.measurement = measurement;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The kind is never read; every run only stores the flag.
        measurement.collectionEnabled = enabled;
    }
}
