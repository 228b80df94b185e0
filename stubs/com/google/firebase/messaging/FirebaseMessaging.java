// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: getInstance, the app (a), the auto-init
// holder (g), j = startSyncIfNecessary, f and getToken = getToken. A plain stand-in with no server: the token is
// a fixed value (token) that a test may set; f() hands it over on the main looper like the real task.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public static String token = "stand-in-fcm-token";

    private static FirebaseMessaging instance;

    public final m6.e_2 a;
    public final AutoInit g;

    private FirebaseMessaging(m6.e_2 app) {
        this.a = app;
        this.g = new AutoInit();
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(m6.e_2.c());
        }
        return instance;
    }

    /**
     * Does nothing here; Firebase starts a token sync when one is due.
     */
    public void j() {
    }

    /** getToken under its real name (FirebaseTokenSenderWorker). */
    public f5.g_2<String> getToken() {
        return f();
    }

    public f5.g_2<String> f() {
        f5.h_2<String> source = new f5.h_2<>();
        source.b(token);
        return source.task;
    }

    /** FirebaseMessaging.AutoInit: a = initialize, a (field) = the event subscriber, c = its handler, d = enabled. */
    public static final class AutoInit {
        public final Subscriber a = new Subscriber();
        public Object c;
        public boolean d;

        /**
         * Empty here; Firebase reads the enabled setting and subscribes to data-collection events.
         */
        public void a() {
        }
    }

    /** The Firebase events subscriber; c = unsubscribe. */
    public static final class Subscriber {
        public void c(Object handler) {
        }
    }
}
