package app.hilt.builders;

/**
 * Builder of the service component. The app injects no service, so it builds nothing.
 */
public interface ServiceBuilder {
}
