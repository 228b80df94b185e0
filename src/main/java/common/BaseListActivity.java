/*
 * Supplies injectWith for the device list by handing this activity to DeviceListInjector.
 */
package common;

import base.HiltPhotoActivity;
import app.device.DeviceListInjector;
import com.velnetia.talbevan.view.device.DeviceListActivity;

/**
 * Hilt base of DeviceListActivity: injects it through its injector.
 */
public abstract class BaseListActivity extends HiltPhotoActivity {
    @Override
    protected final void injectWith(Object component) {
        DeviceListInjector injector = (DeviceListInjector) component;
        // The cast means only DeviceListActivity can extend this class; any other subclass throws
        // ClassCastException here.
        injector.injectDeviceListActivity((DeviceListActivity) this);
    }
}
