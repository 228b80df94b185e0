/*
 * Binds the view-employee screen to a ViewEmployeeVM. Thirteen included profile rows each get one
 * CalendarViewModel row from the vm, and an included progress layout gets vm.progress. Two
 * observed ObservableBooleans control visibility: aadhaarPermission shows or hides one row, and
 * canUpdateEmployee shows or hides the action button. setVm marks bit 4, and boolean changes
 * arrive through onFieldChange as bits 0 and 3. executeBindings applies the parts the bits cover
 * and then runs all 14 included bindings in the same pass; invalidateAll and hasPendingBindings
 * walk the same 14.
 */
package app.databinding;

import com.velnetia.talbevan.BR;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.velnetia.talbevan.utils.widget.CircleImageView;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.employees.ViewEmployeeVM;
import retrofit.rxjava.CalendarViewModel;

public final class ViewEmployeeFragmentBinding extends ViewEmployeeBindingBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 slots. The RelativeLayout at slot 1 includes the progress layout into slot 17, and
        // the LinearLayout at slot 2 includes 13 copies of item_view_profile into slots 4 through
        // 16. The root CoordinatorLayout is slot 0 and the action button is slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"layout_progress_base"},
            new int[] {17},
            new int[] {com.velnetia.talbevan.R.layout.layout_progress_base});
        sIncludes.setIncludes(2, 
            new String[] {"item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
            new int[] {com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile});
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-mapped views take slots 18 to 23. Of them, toolbar (20) and civProfileImage
        // (22) are passed to the base class.
        sViewsWithIds.put(com.velnetia.talbevan.R.id.app_bar, 18);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.toolbar_container, 19);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.toolbar, 20);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.header_title, 21);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.civProfileImage, 22);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.invisible_view, 23);
    }
    /**
     * Each included field comes from a fixed slot regardless of its number. profileItem15 takes
     * slot 4, profileItem11 down to profileItem4 take slots 5 up to 12, profileItem16 takes slot
     * 15 and profileItem12 takes slot 16. Slots 13 and 14 go to the base class.
     */
    public final app.databinding.LayoutProgressBinding progressLayout;
    public final app.databinding.EmployeeInfoBinding profileItem15;
    public final app.databinding.EmployeeInfoBinding profileItem16;
    public final app.databinding.EmployeeInfoBinding profileItem12;
    public final app.databinding.EmployeeInfoBinding profileItem11;
    public final app.databinding.EmployeeInfoBinding profileItem10;
    public final app.databinding.EmployeeInfoBinding profileItem9;
    public final app.databinding.EmployeeInfoBinding profileItem8;
    public final app.databinding.EmployeeInfoBinding profileItem7;
    public final app.databinding.EmployeeInfoBinding profileItem6;
    public final app.databinding.EmployeeInfoBinding profileItem5;
    public final app.databinding.EmployeeInfoBinding profileItem4;

    // Bits 0-3: observed fields, bit 4: vm, bit 5: full rebind.
    public long mDirtyFlags = -1L;

    public ViewEmployeeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ViewEmployeeFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 14 and 13 are the two profile rows the base class keeps as mProfileItemA and
        // mProfileItemB. Like the rows assigned below, each is registered with
        // setContainedBinding.
        super(bindingComponent, root
            , (android.widget.Button) bindings[3]
            , (CircleImageView) bindings[22]
            , (app.databinding.EmployeeInfoBinding) bindings[14]
            , (app.databinding.EmployeeInfoBinding) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            );
        this.mButtonAction.setTag(null);
        setContainedBinding(this.mProfileItemA);
        setContainedBinding(this.mProfileItemB);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((android.widget.RelativeLayout) bindings[1]).setTag(null);
        this.progressLayout = (app.databinding.LayoutProgressBinding) bindings[17];
        setContainedBinding(this.progressLayout);
        ((android.widget.LinearLayout) bindings[2]).setTag(null);
        this.profileItem15 = (app.databinding.EmployeeInfoBinding) bindings[4];
        setContainedBinding(this.profileItem15);
        this.profileItem16 = (app.databinding.EmployeeInfoBinding) bindings[15];
        setContainedBinding(this.profileItem16);
        this.profileItem12 = (app.databinding.EmployeeInfoBinding) bindings[16];
        setContainedBinding(this.profileItem12);
        this.profileItem11 = (app.databinding.EmployeeInfoBinding) bindings[5];
        setContainedBinding(this.profileItem11);
        this.profileItem10 = (app.databinding.EmployeeInfoBinding) bindings[6];
        setContainedBinding(this.profileItem10);
        this.profileItem9 = (app.databinding.EmployeeInfoBinding) bindings[7];
        setContainedBinding(this.profileItem9);
        this.profileItem8 = (app.databinding.EmployeeInfoBinding) bindings[8];
        setContainedBinding(this.profileItem8);
        this.profileItem7 = (app.databinding.EmployeeInfoBinding) bindings[9];
        setContainedBinding(this.profileItem7);
        this.profileItem6 = (app.databinding.EmployeeInfoBinding) bindings[10];
        setContainedBinding(this.profileItem6);
        this.profileItem5 = (app.databinding.EmployeeInfoBinding) bindings[11];
        setContainedBinding(this.profileItem5);
        this.profileItem4 = (app.databinding.EmployeeInfoBinding) bindings[12];
        setContainedBinding(this.profileItem4);
        // Tags the root with this binding, then invalidateAll marks the full rebind for the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 5 is in every mask in executeBindings (0x39, 0x31, 0x30 and 0x38), so the
                // next pass rereads everything. All 14 included bindings are invalidated as well.
                mDirtyFlags = 0x20L;
        }
        profileItem15.invalidateAll();
        profileItem11.invalidateAll();
        profileItem10.invalidateAll();
        profileItem9.invalidateAll();
        profileItem8.invalidateAll();
        profileItem7.invalidateAll();
        profileItem6.invalidateAll();
        profileItem5.invalidateAll();
        profileItem4.invalidateAll();
        mProfileItemB.invalidateAll();
        mProfileItemA.invalidateAll();
        profileItem16.invalidateAll();
        profileItem12.invalidateAll();
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's own flags first, then each of the 14 included bindings. Any
        // pending one makes this binding pending, because this binding's pass is what executes
        // them.
        if (profileItem15.hasPendingBindings()) {
            return true;
        }
        if (profileItem11.hasPendingBindings()) {
            return true;
        }
        if (profileItem10.hasPendingBindings()) {
            return true;
        }
        if (profileItem9.hasPendingBindings()) {
            return true;
        }
        if (profileItem8.hasPendingBindings()) {
            return true;
        }
        if (profileItem7.hasPendingBindings()) {
            return true;
        }
        if (profileItem6.hasPendingBindings()) {
            return true;
        }
        if (profileItem5.hasPendingBindings()) {
            return true;
        }
        if (profileItem4.hasPendingBindings()) {
            return true;
        }
        if (mProfileItemB.hasPendingBindings()) {
            return true;
        }
        if (mProfileItemA.hasPendingBindings()) {
            return true;
        }
        if (profileItem16.hasPendingBindings()) {
            return true;
        }
        if (profileItem12.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setVm(ViewEmployeeVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 4 is in every mask too, so a new vm rereads the rows and progress and
            // re-registers both observed booleans.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // vm is the only variable this layout takes. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.vm == variableId) {
            setVm((ViewEmployeeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 3 are the two ObservableBooleans registered in executeBindings.
                return onChangeMVmAadhaarPermission((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMProfileItemA((app.databinding.EmployeeInfoBinding) object, fieldId);
            case 2 :
                return onChangeMProfileItemB((app.databinding.EmployeeInfoBinding) object, fieldId);
            case 3 :
                return onChangeMVmCanUpdateEmployee((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMVmAadhaarPermission(ObservableBoolean mVmAadhaarPermission, int fieldId) {
        // A set on aadhaarPermission marks bit 0, which only the 0x31 mask includes. The next pass
        // recomputes profileItem15's visibility and leaves the rows and the button alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMProfileItemA(app.databinding.EmployeeInfoBinding mProfileItemA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMProfileItemB(app.databinding.EmployeeInfoBinding mProfileItemB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMVmCanUpdateEmployee(ObservableBoolean mVmCanUpdateEmployee, int fieldId) {
        // A set on canUpdateEmployee marks bit 3, which only 0x38 catches, so only the action
        // button's visibility is redone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmAadhaarPermissionBoolean = false;
        boolean vmCanUpdateEmployeeBoolean = false;
        LayoutProgressVM vmProgress = null;
        CalendarViewModel vmFirstRow = null;
        CalendarViewModel vmSecondRow = null;
        CalendarViewModel vmThirdRow = null;
        CalendarViewModel vmFourthRow = null;
        CalendarViewModel vmFifthRow = null;
        CalendarViewModel vmSixthRow = null;
        CalendarViewModel vmSeventhRow = null;
        CalendarViewModel vmEighthRow = null;
        CalendarViewModel vmNinthRow = null;
        CalendarViewModel vmAadhaarRow = null;
        CalendarViewModel vmDevicesRow = null;
        CalendarViewModel vmTwelfthRow = null;
        CalendarViewModel vmThirteenthRow = null;
        ViewEmployeeVM vm = mVm;
        int vmAadhaarPermissionViewVISIBLEViewGONE = 0;
        ObservableBoolean vmAadhaarPermission = null;
        int vmCanUpdateEmployeeViewVISIBLEViewGONE = 0;
        ObservableBoolean vmCanUpdateEmployee = null;

        if ((dirtyFlags & 0x39L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // A null vm or a null field leaves the flag false, so profileItem15 ends up
                    // GONE.
                    if (vm != null) {
                        // read vm.aadhaarPermission
                        vmAadhaarPermission = vm.aadhaarPermission;
                    }
                    // Moves the slot-0 listener to the current aadhaarPermission field, or drops
                    // it when that field or the vm is null.
                    updateRegistration(0, vmAadhaarPermission);


                    if (vmAadhaarPermission != null) {
                        // read vm.aadhaarPermission.value
                        vmAadhaarPermissionBoolean = vmAadhaarPermission.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(vmAadhaarPermissionBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.aadhaarPermission.value ? View.VISIBLE : View.GONE
                    vmAadhaarPermissionViewVISIBLEViewGONE = ((vmAadhaarPermissionBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The rows and progress are plain field reads with no registration. Reassigning one of
            // them on the vm shows only after setVm or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (vm != null) {
                        // read the profile rows and vm.progress
                        vmFirstRow = vm.aadhaarRow;
                        vmSecondRow = vm.employeeIdRow;
                        vmThirdRow = vm.firstNameRow;
                        vmFourthRow = vm.lastNameRow;
                        vmFifthRow = vm.companyRow;
                        vmSixthRow = vm.devicesRow;
                        vmSeventhRow = vm.departmentRow;
                        vmEighthRow = vm.designationRow;
                        vmNinthRow = vm.locationRow;
                        vmAadhaarRow = vm.shiftPlanRow;
                        vmDevicesRow = vm.holidayCalendarRow;
                        vmTwelfthRow = vm.dateOfJoiningRow;
                        vmThirteenthRow = vm.statusRow;
                        vmProgress = vm.progress;
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {


                    if (vm != null) {
                        // read vm.canUpdateEmployee
                        vmCanUpdateEmployee = vm.canUpdateEmployee;
                    }
                    // Slot 3 follows the current canUpdateEmployee field, in the same way as slot
                    // 0 above.
                    updateRegistration(3, vmCanUpdateEmployee);


                    if (vmCanUpdateEmployee != null) {
                        // read vm.canUpdateEmployee.value
                        vmCanUpdateEmployeeBoolean = vmCanUpdateEmployee.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(vmCanUpdateEmployeeBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.canUpdateEmployee.value ? View.VISIBLE : View.GONE
                    vmCanUpdateEmployeeViewVISIBLEViewGONE = ((vmCanUpdateEmployeeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Without edit permission (false, a null field or a null vm) the button is GONE. True
            // shows it.
            this.mButtonAction.setVisibility(vmCanUpdateEmployeeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null vm, every row binding and the progress binding get a null model.
            this.mProfileItemA.setViewModel(vmDevicesRow);
            this.mProfileItemB.setViewModel(vmAadhaarRow);
            this.progressLayout.setViewModel(vmProgress);
            this.profileItem15.setViewModel(vmFirstRow);
            this.profileItem16.setViewModel(vmTwelfthRow);
            this.profileItem12.setViewModel(vmThirteenthRow);
            this.profileItem11.setViewModel(vmSecondRow);
            this.profileItem10.setViewModel(vmThirdRow);
            this.profileItem9.setViewModel(vmFourthRow);
            this.profileItem8.setViewModel(vmFifthRow);
            this.profileItem7.setViewModel(vmSixthRow);
            this.profileItem6.setViewModel(vmSeventhRow);
            this.profileItem5.setViewModel(vmEighthRow);
            this.profileItem4.setViewModel(vmNinthRow);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Only the row fed from aadhaarRow has its visibility tied to aadhaarPermission, and
            // the whole included row root is hidden, not just its texts.
            this.profileItem15.getRoot().setVisibility(vmAadhaarPermissionViewVISIBLEViewGONE);
        }
        // Runs each included binding after it received its model above, so it draws from that
        // model in this same pass.
        executeBindingsOn(profileItem15);
        executeBindingsOn(profileItem11);
        executeBindingsOn(profileItem10);
        executeBindingsOn(profileItem9);
        executeBindingsOn(profileItem8);
        executeBindingsOn(profileItem7);
        executeBindingsOn(profileItem6);
        executeBindingsOn(profileItem5);
        executeBindingsOn(profileItem4);
        executeBindingsOn(mProfileItemB);
        executeBindingsOn(mProfileItemA);
        executeBindingsOn(profileItem16);
        executeBindingsOn(profileItem12);
        executeBindingsOn(progressLayout);
    }
}
