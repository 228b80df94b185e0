/*
 * A static provider: takes the ContextModule's context and returns its application context as the
 * Application.
 */
package modules;

import android.app.Application;
import android.content.Context;

import app.hilt.modules.ContextModule;

/**
 * Provides the Application that every view model is constructed with.
 */
public final class ViewModelModule {
    /**
     * Private so the class is never instantiated; only the static method is used.
     */
    private ViewModelModule() {
    }

    public static Application provide(ContextModule module) {
        Context context = module.context;
        // The application context is the Application itself.
        return (Application) context.getApplicationContext();
    }
}
