// Stand-in for Firebase Crashlytics' FirebaseCrashlytics under its minified name, with the path the
// app reaches into: a (CrashlyticsCore) -> b (DataCollectionArbiter). A plain stand-in: it records
// whether collection is on and sends nothing.
package t6;

import android.content.Context;
import android.content.SharedPreferences;

public class e_2 {
    public final Core a;

    public e_2(m6.e_2 app) {
        this.a = new Core(new DataCollectionArbiter(app));
    }

    /** CrashlyticsCore: b = its DataCollectionArbiter. */
    public static final class Core {
        public final DataCollectionArbiter b;

        Core(DataCollectionArbiter arbiter) {
            this.b = arbiter;
        }
    }

    /**
     * DataCollectionArbiter: a = its preferences, b = the app, c = the task lock, d = the
     * "data collection enabled" task source, e = whether d is set, f = whether the setting came from
     * the manifest, g = the explicit setting; a(Context) reads the manifest flag, b() says whether
     * collection is on.
     */
    public static final class DataCollectionArbiter {
        public final SharedPreferences a;
        public final m6.e_2 b;
        public final Object c = new Object();
        public f5.h_2<Void> d = new f5.h_2<>();
        public boolean e = false;
        public boolean f = false;
        public Boolean g;

        DataCollectionArbiter(m6.e_2 app) {
            this.b = app;
            this.a = app.a.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
            if (a.contains("firebase_crashlytics_collection_enabled")) {
                this.g = a.getBoolean("firebase_crashlytics_collection_enabled", true);
            }
        }

        public Boolean a(Context context) {
            // Always null in this stub, where Crashlytics reads the collection flag from the
            // manifest meta-data.
            return null;
        }

        public boolean b() {
            // With no saved setting this gives true, where Crashlytics falls back to the app's
            // data-collection default.
            return g == null || g;
        }
    }
}
