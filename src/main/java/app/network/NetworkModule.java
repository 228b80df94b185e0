package app.network;

/**
 * Module of the singleton component that provides CAApiService.
 */
public final class NetworkModule {
}
