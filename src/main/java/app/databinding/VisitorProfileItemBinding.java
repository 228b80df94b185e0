/*
 * Binds an unknown-visitor profile item to a card row with four text views. setProfile marks bit
 * 0x10, value changes in the profile's observable time, deviceName, location and type fields
 * arrive through onFieldChange as bits 0x1 to 0x8, and invalidateAll sets 0x20 as a full refresh.
 * executeBindings snapshots and clears the bits under the binding's lock and rereads and
 * re-registers only the dirty fields. It then writes deviceName, location, type and time into
 * nameText, companyText, visitDateText and statusText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.recognition.binding.UnknownItemVM;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.utils.widget.CircleImageView;

public final class VisitorProfileItemBinding extends ProfileItemBinding2 {

    /**
     * There are nine slots: 0 is the card root, 1 to 4 are the tagged text views, and 5 to 8 are
     * views found by id. Slots 7 and 6 become the base class's statusIcon and profileImage.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_unknown, 5);
        sViewsWithIds.put(R.id.ivProfileImage, 6);
        sViewsWithIds.put(R.id.iv_convert_to_visitor, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    public final TextView companyText;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView visitDateText;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x20.
     */
    public long dirtyFlags = -1L;

    public VisitorProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private VisitorProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[7], (CircleImageView) bindings[6]);
        this.companyText = (TextView) bindings[2];
        this.companyText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.visitDateText = (TextView) bindings[3];
        this.visitDateText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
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
    public final void setProfile(UnknownItemVM profile) {
        this.profile = profile;
        synchronized(this) {
            // 0x10 is in every group mask below (0x31, 0x32, 0x34 and 0x38), so a new profile
            // refreshes all four texts and moves all four listeners.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.profile == variableId) {
            setProfile((UnknownItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is time, 1
        // is deviceName, 2 is location and 3 is type. These four slots match the count the base
        // class reserves.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeProfileDeviceName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeProfileLocation((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeProfileType((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileTime(ObservableField<String> ProfileTime, int fieldId) {
        // Only BR._all, the id observable fields report for a value change, marks the bit; true
        // lets the framework request a rebind, and any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileDeviceName(ObservableField<String> ProfileDeviceName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileLocation(ObservableField<String> ProfileLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileType(ObservableField<String> ProfileType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during this pass marks the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String profileTimeGet = null;
        String profileDeviceNameGet = null;
        String profileLocationGet = null;
        String profileTypeGet = null;
        ObservableField<String> profileLocation = null;
        ObservableField<String> profileDeviceName = null;
        ObservableField<String> profileTime = null;
        ObservableField<String> profileType = null;
        UnknownItemVM profile = this.profile;

        // 0x3f is all six bits. Each group mask combines one field bit with 0x10 and 0x20; for
        // example, 0x34 = 0x4 | 0x10 | 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                        if (profile != null) {
                            // read profile.time
                            profileTime = profile.time;
                        }
                        // Moves listener slot 0 to the current time field; a null profile or field
                        // unregisters it.
                        updateRegistration(0, profileTime);


                        if (profileTime != null) {
                            // read profile.time.get()
                            profileTimeGet = profileTime.get();
                        }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                        if (profile != null) {
                            // read profile.deviceName
                            profileDeviceName = profile.deviceName;
                        }
                        updateRegistration(1, profileDeviceName);


                        if (profileDeviceName != null) {
                            // read profile.deviceName.get()
                            profileDeviceNameGet = profileDeviceName.get();
                        }
            }
            // Example: profile.location.set(...) leaves 0x4. 0x4 & 0x31, 0x4 & 0x32 and 0x4 & 0x38
            // are all 0, while 0x4 & 0x34 = 0x4, so only location is reread and only companyText
            // is written.
            if ((dirtyFlags & 0x34L) != 0) {

                        if (profile != null) {
                            // read profile.location
                            profileLocation = profile.location;
                        }
                        updateRegistration(2, profileLocation);


                        if (profileLocation != null) {
                            // read profile.location.get()
                            profileLocationGet = profileLocation.get();
                        }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                        if (profile != null) {
                            // read profile.type
                            profileType = profile.type;
                        }
                        updateRegistration(3, profileType);


                        if (profileType != null) {
                            // read profile.type.get()
                            profileTypeGet = profileType.get();
                        }
            }
        }
        // Each view is written only when its group is dirty; a null profile or field gives a null
        // value.
        if ((dirtyFlags & 0x32L) != 0) {
            v0.c.c(this.nameText, profileDeviceNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            v0.c.c(this.companyText, profileLocationGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            v0.c.c(this.visitDateText, profileTypeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            v0.c.c(this.statusText, profileTimeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): profile.time
        flag 1 (0x2L): profile.deviceName
        flag 2 (0x4L): profile.location
        flag 3 (0x8L): profile.type
        flag 4 (0x10L): profile
        flag 5 (0x20L): null
    flag mapping end*/

}
