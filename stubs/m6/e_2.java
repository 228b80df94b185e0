// Stand-in for Firebase's FirebaseApp under its minified name: f = initializeApp, c = getInstance,
// b = get(component class), a = checkNotDeleted, a (field) = application context, d = persistence key.
// A plain stand-in: the one component the app asks for is Crashlytics (t6.e_2).
package m6;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    private static final Object LOCK = new Object();
    private static e_2 instance;

    public final Context a;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private e_2(Context context) {
        this.a = context;
    }

    /**
     * Needs no FirebaseOptions resources and never returns null, unlike FirebaseApp, which returns
     * null when none are found.
     */
    public static e_2 f(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new e_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            }
            return instance;
        }
    }

    public static e_2 c() {
        synchronized (LOCK) {
            if (instance == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return instance;
        }
    }

    public <T> T b(Class<T> componentClass) {
        a();
        synchronized (components) {
            Object component = components.get(componentClass);
            if (component == null && componentClass == t6.e_2.class) {
                component = new t6.e_2(this);
                components.put(componentClass, component);
            }
            return componentClass.cast(component);
        }
    }

    /**
     * Empty here, while FirebaseApp throws IllegalStateException once the app has been deleted.
     */
    public void a() {
    }

    public String d() {
        return "[DEFAULT]";
    }
}
