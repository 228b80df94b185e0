/*
 * Plain holder for one Context, stored once by the constructor in a final field.
 */
package app.hilt.modules;

import android.content.Context;

/**
 * Holds the application context that the singleton component hands to what it builds.
 */
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
