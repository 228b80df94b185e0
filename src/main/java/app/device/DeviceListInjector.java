/*
 * Declares the method that hands a DeviceListActivity instance to its component for injection.
 */
package app.device;

import com.velnetia.talbevan.view.device.DeviceListActivity;

/**
 * Injects DeviceListActivity; the activity component implements it.
 */
public interface DeviceListInjector {
    void injectDeviceListActivity(DeviceListActivity activity);
}
