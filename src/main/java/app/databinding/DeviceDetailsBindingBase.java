/*
 * Abstract base for the device-details binding. It holds the VM reference and the header include,
 * and it reserves one observer slot for a subclass to use.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.viewmodel.device.DeviceDetailsVM;

public abstract class DeviceDetailsBindingBase extends ViewDataBinding {
    public DeviceDetailsVM mVm;
    public final LayoutHeaderBinding mLayoutCommonHeader;

    public abstract void setVm(DeviceDetailsVM deviceDetailsVM);

    public DeviceDetailsBindingBase(Object bindingComponent, View view, LayoutHeaderBinding layoutHeaderBinding) {
        // One local observer slot is reserved for a subclass to register an observable field.
        super(bindingComponent, view, 1);
        this.mLayoutCommonHeader = layoutHeaderBinding;
    }
}
