/*
 * Binds a visitor recognition profile screen to a ViewRecognitionVisitorVM. An included common
 * header and nine included profile rows each get their own view model, taken from the parent's
 * view model. The parent registers no observables in executeBindings. setViewModel marks it dirty,
 * and the next pass gives the header its headerAdapter and rows 1 to 9 the fields field1 to
 * field9, then flushes every child with executeBindingsOn. invalidateAll and hasPendingBindings
 * cascade over the same ten children, so the tree refreshes and reports pending work as a unit.
 */
package app.databinding;

import com.velnetia.talbevan.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import retrofit.rxjava.CalendarViewModel;
import com.velnetia.talbevan.utils.widget.CircleImageView;
import com.velnetia.talbevan.viewmodel.recognitions.ViewRecognitionVisitorVM;
import app.viewmodel.ListItemViewModel;

public final class RecognitionVisitorBinding2 extends RecognitionVisitorProfileBinding {
    public final EmployeeInfoBinding profileItem1;
    public final EmployeeInfoBinding profileItem2;
    public final EmployeeInfoBinding profileItem3;
    public final EmployeeInfoBinding profileItem4;
    public final EmployeeInfoBinding profileItem5;
    public final EmployeeInfoBinding profileItem6;
    public final EmployeeInfoBinding profileItem7;
    public final EmployeeInfoBinding profileItem8;
    public final EmployeeInfoBinding profileItem9;
    /**
     * Bits: 1 set by onChangeHeader, 2 view model replaced, 4 full refresh; the constructor's
     * invalidateAll replaces -1 with 4.
     */
    public long dirtyFlags = -1;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The header include sits inside the root (index 0), and its binding lands at index 2.
        sIncludes.setIncludes(0, new String[]{"layout_common_header"}, new int[]{2},
                new int[]{com.velnetia.talbevan.R.layout.layout_common_header});
        // Nine copies of the same row layout are included inside the LinearLayout at index 1, and
        // their bindings land at indices 3 to 11 in order, so profileItem1 is index 3 and
        // profileItem9 is index 11.
        sIncludes.setIncludes(1, new String[]{"item_view_profile", "item_view_profile",
                        "item_view_profile", "item_view_profile", "item_view_profile",
                        "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11},
                new int[]{com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile,
                        com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile,
                        com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile,
                        com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile,
                        com.velnetia.talbevan.R.layout.item_view_profile});
        sViewsWithIds = new SparseIntArray();
        // Index 12, the last of the 13 entries, is the circular profile image found by id.
        sViewsWithIds.put(com.velnetia.talbevan.R.id.civProfileImage, 12);
    }

    public RecognitionVisitorBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RecognitionVisitorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass stores index 12 as civProfileImage and index 2 as commonHeader before the
        // containment call below reads it.
        super(bindingComponent, root, ((CircleImageView) bindings[12]), ((LayoutHeaderBinding) bindings[2]));
        // attach the included bindings to this parent
        if (this.commonHeader != null) {
            setContainedBinding(this.commonHeader);
        }

        RelativeLayout container = ((RelativeLayout) bindings[0]);
        LinearLayout containerInfo = ((LinearLayout) bindings[1]);
        // Each row binding is a separate EmployeeInfoBinding instance even though all come from
        // one layout; this index order fixes which view-model field each row shows.
        EmployeeInfoBinding profileItem1 = ((EmployeeInfoBinding) bindings[3]);
        EmployeeInfoBinding profileItem2 = ((EmployeeInfoBinding) bindings[4]);
        EmployeeInfoBinding profileItem3 = ((EmployeeInfoBinding) bindings[5]);
        EmployeeInfoBinding profileItem4 = ((EmployeeInfoBinding) bindings[6]);
        EmployeeInfoBinding profileItem5 = ((EmployeeInfoBinding) bindings[7]);
        EmployeeInfoBinding profileItem6 = ((EmployeeInfoBinding) bindings[8]);
        EmployeeInfoBinding profileItem7 = ((EmployeeInfoBinding) bindings[9]);
        EmployeeInfoBinding profileItem8 = ((EmployeeInfoBinding) bindings[10]);
        EmployeeInfoBinding profileItem9 = ((EmployeeInfoBinding) bindings[11]);
        this.profileItem1 = profileItem1;
        // setContainedBinding makes this parent the row's container, so the row's own rebind
        // requests are routed through the parent.
        if (this.profileItem1 != null) {
            setContainedBinding(this.profileItem1);
        }

        this.profileItem2 = profileItem2;
        if (this.profileItem2 != null) {
            setContainedBinding(this.profileItem2);
        }

        this.profileItem3 = profileItem3;
        if (this.profileItem3 != null) {
            setContainedBinding(this.profileItem3);
        }

        this.profileItem4 = profileItem4;
        if (this.profileItem4 != null) {
            setContainedBinding(this.profileItem4);
        }

        this.profileItem5 = profileItem5;
        if (this.profileItem5 != null) {
            setContainedBinding(this.profileItem5);
        }

        this.profileItem6 = profileItem6;
        if (this.profileItem6 != null) {
            setContainedBinding(this.profileItem6);
        }

        this.profileItem7 = profileItem7;
        if (this.profileItem7 != null) {
            setContainedBinding(this.profileItem7);
        }

        this.profileItem8 = profileItem8;
        if (this.profileItem8 != null) {
            setContainedBinding(this.profileItem8);
        }

        this.profileItem9 = profileItem9;
        if (this.profileItem9 != null) {
            setContainedBinding(this.profileItem9);
        }

        container.setTag(null);
        containerInfo.setTag(null);

        root.setTag(com.velnetia.talbevan.R.id.dataBinding, this);
        // Sets bit 4 here and in all ten children, so the first pass fills every included layout.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ListItemViewModel vmHeaderAdapter = null;
        ViewRecognitionVisitorVM vm = this.viewModel;
        CalendarViewModel vmProfileRow1 = null;
        CalendarViewModel vmProfileRow2 = null;
        CalendarViewModel vmProfileRow3 = null;
        CalendarViewModel vmProfileRow4 = null;
        CalendarViewModel vmProfileRow5 = null;
        CalendarViewModel vmProfileRow6 = null;
        CalendarViewModel vmProfileRow7 = null;
        CalendarViewModel vmProfileRow8 = null;
        CalendarViewModel vmProfileRow9 = null;
        // 6 is 4|2, so children get new view models only on a full refresh or a view model swap;
        // bit 1 alone does not hand them new ones.
        if ((dirtyFlags & 6) != 0) {
            if (vm != null) {
                // With a null vm every local stays null, and each child is given a null view
                // model.
                vmProfileRow5 = vm.field5;
                vmProfileRow8 = vm.field8;
                vmProfileRow7 = vm.field7;
                vmProfileRow2 = vm.field2;
                vmProfileRow3 = vm.field3;
                vmProfileRow6 = vm.field6;
                // The read order does not matter; what matters is the pairing below, where field1
                // drives the first row and field9 the ninth.
                vmHeaderAdapter = vm.headerAdapter;
                vmProfileRow9 = vm.field9;
                vmProfileRow1 = vm.field1;
                vmProfileRow4 = vm.field4;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // The header takes a ListItemViewModel through setVm, while the rows take
            // CalendarViewModel through setViewModel.
            this.commonHeader.setVm(vmHeaderAdapter);
            this.profileItem1.setViewModel(vmProfileRow1);
            this.profileItem2.setViewModel(vmProfileRow2);
            this.profileItem3.setViewModel(vmProfileRow3);
            this.profileItem4.setViewModel(vmProfileRow4);
            this.profileItem5.setViewModel(vmProfileRow5);
            this.profileItem6.setViewModel(vmProfileRow6);
            this.profileItem7.setViewModel(vmProfileRow7);
            this.profileItem8.setViewModel(vmProfileRow8);
            this.profileItem9.setViewModel(vmProfileRow9);
        }
        // These flushes run on every pass, so a child whose own observables changed is rebuilt
        // even when the parent had nothing to do.
        executeBindingsOn(this.commonHeader);
        executeBindingsOn(this.profileItem1);
        executeBindingsOn(this.profileItem2);
        executeBindingsOn(this.profileItem3);
        executeBindingsOn(this.profileItem4);
        executeBindingsOn(this.profileItem5);
        executeBindingsOn(this.profileItem6);
        executeBindingsOn(this.profileItem7);
        executeBindingsOn(this.profileItem8);
        executeBindingsOn(this.profileItem9);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in a fixed order, header first and then rows 1 to 9; the first
        // child with pending work ends the check with true.
        if (commonHeader.hasPendingBindings()) {
            return true;
        }
        if (profileItem1.hasPendingBindings()) {
            return true;
        }
        if (profileItem2.hasPendingBindings()) {
            return true;
        }
        if (profileItem3.hasPendingBindings()) {
            return true;
        }
        if (profileItem4.hasPendingBindings()) {
            return true;
        }
        if (profileItem5.hasPendingBindings()) {
            return true;
        }
        if (profileItem6.hasPendingBindings()) {
            return true;
        }
        if (profileItem7.hasPendingBindings()) {
            return true;
        }
        if (profileItem8.hasPendingBindings()) {
            return true;
        }
        if (profileItem9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Children are invalidated before requestRebind, so the one scheduled parent pass also
        // flushes their new dirty bits through executeBindingsOn.
        commonHeader.invalidateAll();
        profileItem1.invalidateAll();
        profileItem2.invalidateAll();
        profileItem3.invalidateAll();
        profileItem4.invalidateAll();
        profileItem5.invalidateAll();
        profileItem6.invalidateAll();
        profileItem7.invalidateAll();
        profileItem8.invalidateAll();
        profileItem9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false and leave the binding
        // untouched.
        if (BR.viewModel == variableId) {
            setViewModel((ViewRecognitionVisitorVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, matching the single slot RecognitionVisitorProfileBinding
        // reserves.
        switch (localFieldId) {
            case 0: {
                return onChangeHeader((LayoutHeaderBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeHeader(LayoutHeaderBinding header, int fieldId) {
        // fieldId 0 is a whole-object change and marks bit 1; bit 1 falls outside mask 6, so the
        // resulting pass only flushes the children.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(ViewRecognitionVisitorVM vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 2 is in mask 6, so the next pass gives all ten children their view models from
            // the new vm.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

}
