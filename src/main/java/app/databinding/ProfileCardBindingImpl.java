/*
 * Shows a profile card for a CanteenItemVM, filling three text views from the item's employeeName,
 * employeeId and inTime observable fields. Each field is registered in its own slot (0, 1, 2), so
 * a change sets only its bit (0x1, 0x2, 0x4); setAvatarItem sets 0x8 and invalidateAll sets 0x10.
 * executeBindings then refreshes only the texts whose bits are dirty, re-reading and
 * re-registering the matching fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.TextBindingAdapter;
import app.recognition.binding.CanteenItemVM;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.utils.widget.CircleImageView;

public final class ProfileCardBindingImpl extends AvatarItemBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the profile image (slot 4, stored as ivUserImg) and the devider (slot 5) are found
        // by id; slot 0 is the card and slots 1 to 3 are the three text views.
        sViewsWithIds.put(R.id.ivProfileImage, 4);
        sViewsWithIds.put(R.id.devider, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;

    public ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CircleImageView) bindings[4]);
        ((CardView) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.emailText = (TextView) bindings[2];
        this.emailText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.avatarItem == variableId) {
            setAvatarItem((CanteenItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed
        switch (localFieldId) {
            // Slot 0 is inTime, slot 1 employeeName and slot 2 employeeId, as registered in
            // executeBindings; returning true makes the library schedule a rebind.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    @Override
    public void setAvatarItem(CanteenItemVM avatarItem) {
        this.avatarItem = avatarItem;
        synchronized(this) {
            // 0x8 lies in all three inner masks, so a new item re-reads and re-registers all three
            // fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        CanteenItemVM avatarItem = this.avatarItem;
        String avatarItem_DOT_employeeIdAvatarItemAvatarHashCode = null;
        String avatarNameTextField = null;
        ObservableField<String> avatarItemInTime = null;
        String avatarItem_DOT_inTimeAvatarItemAvatarHashCode = null;
        ObservableField<String> avatarItemEmployeeName = null;
        ObservableField<String> avatarItemEmployeeId = null;

        // Mask 0x1f covers every bit, and each inner mask joins one field bit with 0x8 and 0x10;
        // for example, 0x1a is employeeName (0x2) plus item change and invalidateAll. If only
        // employeeName changes, dirtyFlags is 0x2, so only the 0x1a block runs and only nameText
        // is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (avatarItem != null) {
                    avatarItemInTime = avatarItem.inTime;
                }
                // Moves the slot 0 listener to the current inTime field, or drops it when the item
                // is null.
                updateRegistration(0, avatarItemInTime);
                if (avatarItemInTime != null) {
                    avatarItem_DOT_inTimeAvatarItemAvatarHashCode = avatarItemInTime.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (avatarItem != null) {
                    avatarItemEmployeeName = avatarItem.employeeName;
                }
                updateRegistration(1, avatarItemEmployeeName);
                if (avatarItemEmployeeName != null) {
                    avatarNameTextField = avatarItemEmployeeName.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (avatarItem != null) {
                    avatarItemEmployeeId = avatarItem.employeeId;
                }
                updateRegistration(2, avatarItemEmployeeId);
                if (avatarItemEmployeeId != null) {
                    avatarItem_DOT_employeeIdAvatarItemAvatarHashCode = avatarItemEmployeeId.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // employeeName goes to nameText; a null item or field passes null text.
            TextBindingAdapter.setText(this.nameText, avatarNameTextField);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // employeeId is shown in emailText.
            TextBindingAdapter.setText(this.emailText, avatarItem_DOT_employeeIdAvatarItemAvatarHashCode);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // inTime is shown in phoneText.
            TextBindingAdapter.setText(this.phoneText, avatarItem_DOT_inTimeAvatarItemAvatarHashCode);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, and it lies in every mask, so the next pass refreshes all
                // three texts.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
