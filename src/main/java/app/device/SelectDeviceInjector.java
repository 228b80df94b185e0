/*
 * Declares a parameterless injection method for the device selection screen.
 */
package app.device;

/**
 * Injects SelectDeviceActivity; the activity component implements it.
 */
public interface SelectDeviceInjector {
    void injectSelectDeviceActivity();
}
