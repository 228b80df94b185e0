/*
 * Supplies injectWith for the device-details screen by casting the component to
 * DeviceDetailsInjector and calling it.
 */
package common;

import base.HiltPhotoActivity;
import app.device.DeviceDetailsInjector;

/**
 * Hilt base of DeviceDetailsActivity: injects it through its injector.
 */
public abstract class BaseActivity extends HiltPhotoActivity {
    /**
     * Final, so subclasses cannot override it; a component of any other type throws
     * ClassCastException.
     */
    @Override
    protected final void injectWith(Object component) {
        DeviceDetailsInjector injector = (DeviceDetailsInjector) component;
        injector.injectDeviceDetailsActivity();
    }
}
