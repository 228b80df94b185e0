/*
 * Binds a device row. Two texts show the name and id of the view model's device, and two more show
 * the view model's location and last-connected strings. A click on the row is forwarded to the
 * listener together with mDevice. Each setter sets one dirty bit and requests a rebind.
 * executeBindings reads only what the set bits require and registers the two observable strings,
 * so their later changes come back through onFieldChange.
 */
package app.databinding;

import com.velnetia.talbevan.BR;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import binding.TextBindingAdapter;

import com.velnetia.talbevan.generated.callback.OnClickListener;
import com.velnetia.talbevan.model.device.Device;

import device.viewmodel.DeviceItemViewModel;

import listener.DeviceClickListener;

public final class DeviceItemBinding extends DeviceBaseBinding implements OnClickListener.ClickCallback {

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView0;
    public final TextView mboundView01;
    public final TextView mboundView02;
    public final TextView mboundView03;
    public final TextView mboundView04;

    // Listener callbacks
    public final OnClickListener clickCallback;

    public DeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is given, so all five views are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private DeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (android.widget.TextView) bindings[1];
        this.mboundView01.setTag(null);
        this.mboundView02 = (android.widget.TextView) bindings[2];
        this.mboundView02.setTag(null);
        this.mboundView03 = (android.widget.TextView) bindings[3];
        this.mboundView03.setTag(null);
        this.mboundView04 = (android.widget.TextView) bindings[4];
        this.mboundView04.setTag(null);
        setRootTag(root);
        // Creates the row's click callback with this binding as its target and source id 1.
        // onViewClick ignores the id because this row has only one clickable view.
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.device == variableId) {
            setDevice((com.velnetia.talbevan.model.device.Device) variable);
        } else if (BR.listener == variableId) {
            setListener((DeviceClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((DeviceItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is locationText and id 1 is lastConnectedText, in the order executeBindings
        // registers them. Only field id 0, a whole-value change, marks a bit dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLocationText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelLastConnectedText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLocationText(ObservableField<String> ViewModelLocationText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastConnectedText(ObservableField<String> ViewModelLastConnectedText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setDevice(com.velnetia.talbevan.model.device.Device Device) {
        this.mDevice = Device;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers with property id 2, then schedules a rebind. Bit 0x4 appears in no
        // read mask, because the device is read only when the row is clicked.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setListener(DeviceClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies with id 3. Like the device bit, 0x8 feeds no view, because onViewClick reads
        // mListener at click time.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(DeviceItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies with id 7. Bit 0x10 is in every read mask, so a new view model refreshes all
        // four texts and moves both registrations to its fields.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelLocationText = null;
        java.lang.String viewModelLastConnectedTextGet = null;
        DeviceItemViewModel viewModel = mViewModel;
        java.lang.String viewModelLocationTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLastConnectedText = null;
        java.lang.String deviceDeviceName = null;
        java.lang.String deviceDeviceId = null;

        // Mask 0x33 combines the two field bits, the view model bit and the full-refresh bit.
        if ((dirtyFlags & 0x33L) != 0) {
            // After setViewModel only 0x10 is set, and 0x10 & 0x30 is nonzero, so the name and id
            // are read and the 0x31 and 0x32 branches run too. After locationText.set() only 0x1
            // is set, so just that text is refreshed.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.device.deviceName
                    deviceDeviceName = viewModel.device.getDeviceName();
                    // read viewModel.device.deviceId
                    deviceDeviceId = viewModel.device.getDeviceId();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.locationText
                    viewModelLocationText = viewModel.locationText;
                }
                // Registering slot 0 on the current field replaces any earlier registration. With
                // a null view model the slot is cleared and the text is set to null.
                updateRegistration(0, viewModelLocationText);
                if (viewModelLocationText != null) {
                    // read viewModel.locationText.get()
                    viewModelLocationTextGet = viewModelLocationText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lastConnectedText
                    viewModelLastConnectedText = viewModel.lastConnectedText;
                }
                updateRegistration(1, viewModelLastConnectedText);
                if (viewModelLastConnectedText != null) {
                    // read viewModel.lastConnectedText.get()
                    viewModelLastConnectedTextGet = viewModelLastConnectedText.get();
                }
            }
        }
        // The click listener is attached only on a full refresh, because the callback object never
        // changes after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextBindingAdapter.setText(this.mboundView01, deviceDeviceName);
            TextBindingAdapter.setText(this.mboundView02, deviceDeviceId);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextBindingAdapter.setText(this.mboundView03, viewModelLocationTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextBindingAdapter.setText(this.mboundView04, viewModelLastConnectedTextGet);
        }
    }

    @Override
    public final void onViewClick(int sourceId) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // device
        com.velnetia.talbevan.model.device.Device device = mDevice;
        // listener
        DeviceClickListener listener = mListener;

        // Reads the device and listener at click time, so the latest setters apply without a
        // rebind. With no listener the click is dropped, and a null device is passed on unchanged.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onDeviceClick(device);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.locationText
        flag 1 (0x2L): viewModel.lastConnectedText
        flag 2 (0x4L): device
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
