/*
 * checkNotNullParameter throws NullPointerException naming the parameter. For example, null with
 * "activity" gives "Parameter specified as non-null is null: activity".
 */
package app.modules;

/**
 * Module of the activity component; what it provides is built from the activity itself.
 */
public final class ActivityModule {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
