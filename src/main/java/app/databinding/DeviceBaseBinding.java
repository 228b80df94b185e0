/*
 * Abstract base for a device row. It holds three inputs, each set through its own abstract setter:
 * the device, a click listener and a view model. Two observed-field slots are reserved for
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.model.device.Device;

import device.viewmodel.DeviceItemViewModel;

import listener.DeviceClickListener;

public abstract class DeviceBaseBinding extends ViewDataBinding {
    public Device mDevice;
    public DeviceClickListener mListener;
    public DeviceItemViewModel mViewModel;

    public DeviceBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 2);
    }

    public abstract void setDevice(Device device);

    public abstract void setListener(DeviceClickListener listener);

    public abstract void setViewModel(DeviceItemViewModel viewModel);
}
