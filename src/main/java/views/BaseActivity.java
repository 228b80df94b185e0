/*
 * Casts the injection component to SelectDeviceInjector and calls its injectSelectDeviceActivity;
 * a component of another type throws ClassCastException.
 */
package views;

import base.HiltPhotoActivity;
import app.device.SelectDeviceInjector;

/**
 * Hilt base of SelectDeviceActivity: injects it through its injector.
 */
public abstract class BaseActivity extends HiltPhotoActivity {
    @Override
    protected final void injectWith(Object component) {
        SelectDeviceInjector injector = (SelectDeviceInjector) component;
        injector.injectSelectDeviceActivity();
    }
}
