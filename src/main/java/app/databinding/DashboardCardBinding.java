/*
 * Binds a visitor card, where four text views show an item's name, contact, purpose and time, each
 * held in an ObservableField. setData stores the item and sets bit 0x10. executeBindings then
 * re-reads each dirty field and registers it under local ids 0 to 3, so that later set() calls
 * return through onFieldChange. A change to one field sets only that field's bit, so only its text
 * view is refreshed on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.recognition.binding.VisitorItemVM;

import binding.TextBindingAdapter;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;

public final class DashboardCardBinding extends DataItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 hold the visitor container and the divider, both found by id. Slots 0 to 4
        // are tagged views, which gives seven slots in all.
        sViewsWithIds.put(R.id.ll_visitor, 5);
        sViewsWithIds.put(R.id.devider, 6);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x20, the
     * full-refresh bit.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView01;
    public final TextView mboundView02;
    public final TextView mboundView03;
    public final TextView mboundView04;

    public DashboardCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DashboardCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base keeps the visitor container from slot 5. The divider in slot 6 is only looked
        // up.
        super(bindingComponent, root, (LinearLayout) bindings[5]);
        View devider = (View) bindings[6];
        ((CardView) bindings[0]).setTag(null);
        this.mboundView01 = (android.widget.TextView) bindings[1];
        this.mboundView01.setTag(null);
        this.mboundView02 = (android.widget.TextView) bindings[2];
        this.mboundView02.setTag(null);
        this.mboundView03 = (android.widget.TextView) bindings[3];
        this.mboundView03.setTag(null);
        this.mboundView04 = (android.widget.TextView) bindings[4];
        this.mboundView04.setTag(null);
        setRootTag(root);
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
        if (BR.data == variableId) {
            setData((app.recognition.binding.VisitorItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 purpose, 1 contact,
        // 2 name, 3 time. Each handler returns true only for field id 0, the whole-value change
        // that ObservableField.set sends. That true tells the framework to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDataPurpose((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDataContact((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeDataName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeDataTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks purpose dirty with bit 0x1. The three handlers below follow the same pattern with bits
     * 0x2, 0x4 and 0x8.
     */
    private boolean onChangeDataPurpose(ObservableField<String> DataPurpose, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataContact(ObservableField<String> DataContact, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataName(ObservableField<String> DataName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataTime(ObservableField<String> DataTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setData(app.recognition.binding.VisitorItemVM Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers with property id 7, then schedules the rebind that reads and
        // registers the new item's fields.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataContactGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataPurpose = null;
        java.lang.String dataTimeGet = null;
        java.lang.String dataPurposeGet = null;
        app.recognition.binding.VisitorItemVM data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataContact = null;
        androidx.databinding.ObservableField<java.lang.String> dataTime = null;
        java.lang.String dataNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataName = null;

        // Mask 0x3f matches any of the six bits. When none is set, no field is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x31 is purpose, data and full refresh. After invalidateAll only 0x20 is set,
            // and 0x20 & 0x31 is nonzero, so all four branches run. After contact.set() only 0x2
            // is set, so only the 0x32 branch runs.
            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    // read data.purpose
                    dataPurpose = data.purpose;
                }
                // Moves slot 0's listener to the current purpose field, dropping the previous
                // item's field when the data changed. With a null item the slot is cleared and the
                // text becomes null.
                updateRegistration(0, dataPurpose);
                if (dataPurpose != null) {
                    // read data.purpose.get()
                    dataPurposeGet = dataPurpose.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (data != null) {
                    // read data.contact
                    dataContact = data.contact;
                }
                updateRegistration(1, dataContact);
                if (dataContact != null) {
                    // read data.contact.get()
                    dataContactGet = dataContact.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (data != null) {
                    // read data.name
                    dataName = data.name;
                }
                updateRegistration(2, dataName);
                if (dataName != null) {
                    // read data.name.get()
                    dataNameGet = dataName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (data != null) {
                    // read data.time
                    dataTime = data.time;
                }
                updateRegistration(3, dataTime);
                if (dataTime != null) {
                    // read data.time.get()
                    dataTimeGet = dataTime.get();
                }
            }
        }
        // Each text view is written only when its own field, the item or a full refresh is dirty.
        // Views whose bits are clear keep their current text.
        if ((dirtyFlags & 0x34L) != 0) {
            TextBindingAdapter.setText(this.mboundView01, dataNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextBindingAdapter.setText(this.mboundView02, dataContactGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextBindingAdapter.setText(this.mboundView03, dataPurposeGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextBindingAdapter.setText(this.mboundView04, dataTimeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.purpose
        flag 1 (0x2L): data.contact
        flag 2 (0x4L): data.name
        flag 3 (0x8L): data.time
        flag 4 (0x10L): data
        flag 5 (0x20L): null
    flag mapping end*/

}
