/*
 * Declares the application's injection entry on the singleton component and access to its service
 * builder.
 */
package app.di;

import app.hilt.builders.ServiceBuilder;

/**
 * The application's own injector on the singleton component, with the builder of service
 * components.
 */
public interface ApplicationComponent {
    void injectApplication();

    ServiceBuilder c();
}
