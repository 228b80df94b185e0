/*
 * Shows one device row. setViewModel stores the row's DeviceSelectionViewModel and sets bit 0, and
 * invalidateAll sets bit 1. executeBindings takes and clears the bits under the instance lock,
 * then copies checkedState and the device name into the check box and label. Each pass reads those
 * values once, at bind time.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CheckableItemBinding3;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;

import device.viewmodel.DeviceSelectionViewModel;

/**
 * Binding of item_select_device: the row's check box shows the view model's checked state and the
 * label the device name. No observables are registered; a row is rebound through setViewModel.
 */
public class SelectDeviceItemBinding extends CheckableItemBinding3 {
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public SelectDeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root row, 1 the check box, 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SelectDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is fixed by mapBindings: the superclass receives the check box, the row
        // container and the label, in that order.
        super(bindingComponent, root, (CheckBox) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // Clears the tags that mapBindings used to find these views, so they do not stay on the
        // row.
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        // Registers this binding on the row view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(DeviceSelectionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false and leave the row unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((DeviceSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so ticking a view model's checkedState after binding changes
        // nothing on screen until setViewModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceSelectionViewModel viewModel = mViewModel;
        boolean viewModelCheckedState = false;
        String viewModelDeviceDeviceName = null;
        // Values are read only when a view model is present; with none, the defaults false and
        // null stay.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel.checkedState.get()
            viewModelCheckedState = viewModel.getCheckedState().get();
            // read viewModel.device.deviceName
            viewModelDeviceDeviceName = viewModel.getDevice().getDeviceName();
        }
        // This push runs even when the view model is null, so a row rebound with null shows an
        // unchecked box and an empty label.
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkBox.setChecked(viewModelCheckedState);
            this.label.setText(viewModelDeviceDeviceName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
