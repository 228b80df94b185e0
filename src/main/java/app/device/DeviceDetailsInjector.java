/*
 * Declares a parameterless injection method for the device details screen.
 */
package app.device;

/**
 * Injects DeviceDetailsActivity; the activity component implements it.
 */
public interface DeviceDetailsInjector {
    void injectDeviceDetailsActivity();
}
