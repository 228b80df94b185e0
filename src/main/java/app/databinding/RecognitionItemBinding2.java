/*
 * Binds an employee recognition item to a card row of four text views. setItem marks bit 0x8,
 * changes in the item's observable details, name and time fields mark 0x1, 0x2 and 0x4 through
 * onFieldChange, and invalidateAll sets 0x10 as a full refresh. executeBindings snapshots and
 * clears these bits under the binding's lock and rereads only the fields whose bit group is dirty,
 * moving its listeners to the current observables. It then writes name, employee id, details and
 * time into nameText, employeeIdText, statusText and dateText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.recognition.binding.EmployeeItemVM;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;

public final class RecognitionItemBinding2 extends ListBaseBinding {

    /**
     * There are seven slots: 0 is the card root, 1 to 4 are the tagged text views, and 5 and 6 are
     * the ll_recognition_emp row and the divider found by id; slot 5 is handed to the base class.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ll_recognition_emp, 5);
        viewIds.put(R.id.devider, 6);
    }
    // views
    public final TextView dateText;
    public final TextView employeeIdText;
    public final TextView nameText;
    public final TextView statusText;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x10.
     */
    public long dirtyFlags = -1L;

    public RecognitionItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private RecognitionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[5]);
        ((CardView) bindings[0]).setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.employeeIdText = (TextView) bindings[2];
        this.employeeIdText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(EmployeeItemVM item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x8 is part of every group mask (0x19, 0x1a, 0x1c and 0x18), so a new item
            // refreshes all four texts and re-registers every listener.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((EmployeeItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 is details, 1 is name and 2
        // is time.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDetails((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDetails(ObservableField<String> ItemDetails, int fieldId) {
        // Only BR._all, which observable fields use for a value change, marks the bit; returning
        // true lets the framework request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(ObservableField<String> ItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTime(ObservableField<String> ItemTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a field change during the pass sets bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmployeeItemVM item = this.item;
        String itemDetailsGet = null;
        String itemNameGet = null;
        String itemTimeGet = null;
        String itemEmployeeId = null;
        ObservableField<String> itemDetails = null;
        ObservableField<String> itemName = null;
        ObservableField<String> itemTime = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is the details bit plus the item and full-refresh bits. For example,
            // item.details.set(...) leaves 0x1, so only this block and the statusText write run.
            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    // read item.details
                    itemDetails = item.details;
                }
                // Moves listener slot 0 to the current details field, or unregisters it when the
                // item or the field is null.
                updateRegistration(0, itemDetails);
                if (itemDetails != null) {
                    // read item.details.get()
                    itemDetailsGet = itemDetails.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
                updateRegistration(1, itemName);
                if (itemName != null) {
                    // read item.name.get()
                    itemNameGet = itemName.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (item != null) {
                    // read item.time
                    itemTime = item.time;
                }
                updateRegistration(2, itemTime);
                if (itemTime != null) {
                    // read item.time.get()
                    itemTimeGet = itemTime.get();
                }
            }
            // employee.employeeId is not observable, so it is reread only when the item is
            // replaced or everything is invalidated (0x18).
            if ((dirtyFlags & 0x18L) != 0 && item != null) {
                // read item.employee.employeeId
                itemEmployeeId = item.employee.getEmployeeId();
            }
        }
        // Each text view is written only when its own bit group is dirty; a null item or field
        // leaves the value null.
        if ((dirtyFlags & 0x1aL) != 0) {
            v0.c.c(this.nameText, itemNameGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            v0.c.c(this.employeeIdText, itemEmployeeId);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            v0.c.c(this.statusText, itemDetailsGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            v0.c.c(this.dateText, itemTimeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.details
        flag 1 (0x2L): item.name
        flag 2 (0x4L): item.time
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/

}
