// Stand-in for Firebase Analytics' FirebaseAnalytics: getInstance and the measurement object (a)
// that queues its tasks (b). A plain stand-in: it records the collection setting and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Measurement a = new Measurement();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** The measurement implementation; b runs a queued task. */
    public static final class Measurement {
        public volatile Boolean collectionEnabled;

        public void b(Runnable task) {
            // Runs the task at once on the calling thread; the real client queues it to run later
            // on its own worker.
            task.run();
        }
    }
}
