/*
 * Binds a device-selection row, where one checked text view shows the item's device name and
 * selected state. setItem, or setVariable with BR.item, stores the item, sets bit 0x1 and requests
 * a rebind. executeBindings then reads item.device once and pushes both values to the view. No
 * observed fields are registered, so a change inside the device shows only after a new setItem or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;

import binding.TextBindingAdapter;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;

import selection.DeviceSelectViewModel;

public final class CheckedDeviceItemBinding extends SelectableItemBinding {

    /**
     * Slot 2 holds the divider line found by id, which is only looked up and never bound. Slots 0
     * and 1 are tagged views, so three slots are mapped.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLine, 2);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2, the
     * full-refresh bit.
     */
    public long mDirtyFlags = -1L;

    public CheckedDeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CheckedDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatCheckedTextView) bindings[1]);
        View viewLine = (View) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        this.checkedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public final void setItem(DeviceSelectViewModel Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers with id 7 before scheduling the rebind that reads the new
        // item.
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
        boolean deviceIsChecked = false;
        java.lang.String deviceDeviceName = null;
        DeviceSelectViewModel item = this.item;
        java.lang.String deviceName = null;

        // Mask 0x3 covers the item bit and the full-refresh bit, so either a new item or
        // invalidateAll reads the device. With a null item the defaults stay: unchecked and an
        // empty name.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.device.selected
                deviceIsChecked = item.device.isSelected();
                // read item.device.deviceName
                deviceDeviceName = item.device.getDeviceName();
                // read item.device.deviceName  ?? ""
                deviceName = ((deviceDeviceName) != null) ? (deviceDeviceName) : ("");
            }
        }
        // Both values are written together. A null device name was already turned into an empty
        // string above, so the adapter never receives null from a non-null item.
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkedText.setChecked(deviceIsChecked);
            TextBindingAdapter.setText(this.checkedText, deviceName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id leaves the binding unchanged and returns false.
        if (BR.item == variableId) {
            setItem((DeviceSelectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
