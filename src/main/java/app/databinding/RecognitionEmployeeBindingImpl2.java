/*
 * Binds an employee-detail screen built from included layouts: a header held as includeProgress, a
 * progress layout, fourteen item_view_profile rows and a profile image. setVm stores a
 * ViewRecognitionEmployeeVM and sets bit 0x4, a change to the model's observable headerIndex sets
 * 0x1, and invalidateAll sets 0x8 and invalidates every child. executeBindings passes plain fields
 * of the model to the child bindings, uses headerIndex as the visibility of the phone and address
 * rows, and then flushes every child. Because the plain fields are not observed, new values in
 * them show only after setVm or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ListItemViewModel;
import retrofit.rxjava.CalendarViewModel;
import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.utils.widget.CircleImageView;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.recognitions.ViewRecognitionEmployeeVM;

public final class RecognitionEmployeeBindingImpl2 extends ViewRecognitionEmployeeBinding {

    /**
     * Nineteen slots. Root slot 0 includes the common header at slot 2 and the progress layout at
     * slot 17. The LinearLayout at slot 1 includes item_view_profile fourteen times, at slots 3 to
     * 16. Entries at the same position in the three arrays of each setIncludes call describe the
     * same include, so the arrays must stay aligned.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"layout_common_header", "layout_progress_base"}, new int[] {2, 17}, new int[] {R.layout.layout_common_header, R.layout.layout_progress_base});
        sIncludes.setIncludes(1, new String[] {"item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile"}, new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, new int[] {R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile, R.layout.item_view_profile});
        sViewsWithIds = new SparseIntArray();
        // The profile image has only an id and no binding tag, so mapBindings places it at slot
        // 18.
        sViewsWithIds.put(R.id.civProfileImage, 18);
    }
    
    public final LayoutProgressBinding includeProgress2;
    public final EmployeeInfoBinding itemFirstName;
    public final EmployeeInfoBinding itemLastName;
    public final EmployeeInfoBinding itemEmail;
    public final EmployeeInfoBinding itemPhone;
    public final EmployeeInfoBinding itemAddress;
    public final EmployeeInfoBinding itemBirthDate;
    public final EmployeeInfoBinding itemHireDate;
    public final EmployeeInfoBinding itemJoinDate;
    public final EmployeeInfoBinding itemDepartment;
    public final EmployeeInfoBinding itemPosition;
    public final EmployeeInfoBinding itemRole;
    public final EmployeeInfoBinding itemStatus;
    public final EmployeeInfoBinding itemSalary;
    public final EmployeeInfoBinding itemNote;

    /**
     * A value of -1 marks every bit dirty until the constructor's invalidateAll sets it to 8.
     */
    public long dirtyFlags = -1L;

    public RecognitionEmployeeBindingImpl2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and then handed to the real constructor.
    private RecognitionEmployeeBindingImpl2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 18 becomes civProfile, and the header include at slot 2 becomes includeProgress in
        // the base class.
        super(bindingComponent, view, (CircleImageView) bindings[18], (LayoutHeaderBinding) bindings[2]);
        if (this.includeProgress != null) {
            // setContainedBinding links a child to this parent, so a child's rebind request is
            // routed through the parent and runs in the parent's pass.
            setContainedBinding(this.includeProgress);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        this.includeProgress2 = (LayoutProgressBinding) bindings[17];
        if (this.includeProgress2 != null) {
            setContainedBinding(this.includeProgress2);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        // Fields are filled by slot, not in declaration order; for example, itemLastName comes
        // from slot 12. executeBindings pairs the row at slot N+2 with vm.fieldN, so itemLastName
        // at slot 12 receives field10.
        this.itemFirstName = (EmployeeInfoBinding) bindings[3];
        if (this.itemFirstName != null) {
            setContainedBinding(this.itemFirstName);
        }
        this.itemLastName = (EmployeeInfoBinding) bindings[12];
        if (this.itemLastName != null) {
            setContainedBinding(this.itemLastName);
        }
        this.itemEmail = (EmployeeInfoBinding) bindings[13];
        if (this.itemEmail != null) {
            setContainedBinding(this.itemEmail);
        }
        this.itemPhone = (EmployeeInfoBinding) bindings[14];
        if (this.itemPhone != null) {
            setContainedBinding(this.itemPhone);
        }
        this.itemAddress = (EmployeeInfoBinding) bindings[15];
        if (this.itemAddress != null) {
            setContainedBinding(this.itemAddress);
        }
        this.itemBirthDate = (EmployeeInfoBinding) bindings[16];
        if (this.itemBirthDate != null) {
            setContainedBinding(this.itemBirthDate);
        }
        this.itemHireDate = (EmployeeInfoBinding) bindings[4];
        if (this.itemHireDate != null) {
            setContainedBinding(this.itemHireDate);
        }
        this.itemJoinDate = (EmployeeInfoBinding) bindings[5];
        if (this.itemJoinDate != null) {
            setContainedBinding(this.itemJoinDate);
        }
        this.itemDepartment = (EmployeeInfoBinding) bindings[6];
        if (this.itemDepartment != null) {
            setContainedBinding(this.itemDepartment);
        }
        this.itemPosition = (EmployeeInfoBinding) bindings[7];
        if (this.itemPosition != null) {
            setContainedBinding(this.itemPosition);
        }
        this.itemRole = (EmployeeInfoBinding) bindings[8];
        if (this.itemRole != null) {
            setContainedBinding(this.itemRole);
        }
        this.itemStatus = (EmployeeInfoBinding) bindings[9];
        if (this.itemStatus != null) {
            setContainedBinding(this.itemStatus);
        }
        this.itemSalary = (EmployeeInfoBinding) bindings[10];
        if (this.itemSalary != null) {
            setContainedBinding(this.itemSalary);
        }
        this.itemNote = (EmployeeInfoBinding) bindings[11];
        if (this.itemNote != null) {
            setContainedBinding(this.itemNote);
        }
        // Tagging the root with this binding lets the binding be found again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the whole screen, so a caller that
        // checks only the parent also sees updates waiting in the rows.
        if (includeProgress.hasPendingBindings()) {
            return true;
        }
        if (this.itemFirstName.hasPendingBindings()) {
            return true;
        }
        if (this.itemHireDate.hasPendingBindings()) {
            return true;
        }
        if (this.itemJoinDate.hasPendingBindings()) {
            return true;
        }
        if (this.itemDepartment.hasPendingBindings()) {
            return true;
        }
        if (this.itemPosition.hasPendingBindings()) {
            return true;
        }
        if (this.itemRole.hasPendingBindings()) {
            return true;
        }
        if (this.itemStatus.hasPendingBindings()) {
            return true;
        }
        if (this.itemSalary.hasPendingBindings()) {
            return true;
        }
        if (this.itemNote.hasPendingBindings()) {
            return true;
        }
        if (this.itemLastName.hasPendingBindings()) {
            return true;
        }
        if (this.itemEmail.hasPendingBindings()) {
            return true;
        }
        if (this.itemPhone.hasPendingBindings()) {
            return true;
        }
        if (this.itemAddress.hasPendingBindings()) {
            return true;
        }
        if (this.itemBirthDate.hasPendingBindings()) {
            return true;
        }
        if (this.includeProgress2.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in both 0xc and 0xd, so the next pass sends every child model again and
            // recomputes the visibility; each child is invalidated too so that its own views are
            // rewritten.
            dirtyFlags = 8;
        }
        includeProgress.invalidateAll();
        this.itemFirstName.invalidateAll();
        this.itemHireDate.invalidateAll();
        this.itemJoinDate.invalidateAll();
        this.itemDepartment.invalidateAll();
        this.itemPosition.invalidateAll();
        this.itemRole.invalidateAll();
        this.itemStatus.invalidateAll();
        this.itemSalary.invalidateAll();
        this.itemNote.invalidateAll();
        this.itemLastName.invalidateAll();
        this.itemEmail.invalidateAll();
        this.itemPhone.invalidateAll();
        this.itemAddress.invalidateAll();
        this.itemBirthDate.invalidateAll();
        this.includeProgress2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the vm variable is accepted; other ids return false so the caller knows this layout
        // lacks them.
        if (BR.vm == variableId) {
            setVm((ViewRecognitionEmployeeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the headerIndex field registered in executeBindings and sets bit 0x1; slot 1
        // sets bit 0x2.
        switch (localFieldId) {
        case 0: {
            return onChangeVmHeaderIndex((ObservableField<Integer>) object, fieldId);
        }
        case 1: {
            return onChangeIncludeProgress((LayoutHeaderBinding) object, fieldId);
        }
        }
        return false;
    }
    private boolean onChangeVmHeaderIndex(ObservableField<Integer> VmHeaderIndex, int fieldId) {
        // Only a whole-field change (BR._all) counts; returning true lets the base class schedule
        // a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeProgress(LayoutHeaderBinding IncludeProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setVm(ViewRecognitionEmployeeVM Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 0x4 lies in both 0xc and 0xd, so a new model sends all child models again and
            // rereads headerIndex.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the bits under the lock keeps changes that arrive mid-pass for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final LayoutProgressVM vmProgress;
        final Integer vmHeaderIndex;
        final ListItemViewModel vmHeaderAdapter;
        final ViewRecognitionEmployeeVM vm = this.vm;
        final int viewVmHeaderIndexVmHeaderIndexViewGONEViewVISIBLE;
        final CalendarViewModel vmLastNameItem;
        final CalendarViewModel vmPositionItem;
        final CalendarViewModel vmJoinDateItem;
        final CalendarViewModel vmStatusItem;
        final CalendarViewModel vmSalaryItem;
        final CalendarViewModel vmNoteItem;
        final CalendarViewModel vmPhoneItem;
        final CalendarViewModel vmBirthDateItem;
        final CalendarViewModel vmAddressItem;
        final CalendarViewModel vmRoleItem;
        final CalendarViewModel vmFirstNameItem;
        final CalendarViewModel vmEmailItem;
        final CalendarViewModel vmHireDateItem;
        final CalendarViewModel vmDepartmentItem;
        // Example: only headerIndex changed (0x1). 0xd matches but 0xc does not, so the
        // child-model locals are set to null; because the setter block below also needs 0xc, the
        // children keep their current models, and only the two rows' visibility is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // read vm.progress
                    vmProgress = vm != null ? vm.progress : null;
                // read vm.field10
                    vmLastNameItem = vm != null ? vm.field10 : null;
                // read vm.field5
                    vmPositionItem = vm != null ? vm.field5 : null;
                // read vm.field3
                    vmJoinDateItem = vm != null ? vm.field3 : null;
                // read vm.field7
                    vmStatusItem = vm != null ? vm.field7 : null;
                // read vm.field8
                    vmSalaryItem = vm != null ? vm.field8 : null;
                // read vm.field9
                    vmNoteItem = vm != null ? vm.field9 : null;
                // read vm.field12
                    vmPhoneItem = vm != null ? vm.field12 : null;
                // read vm.field14
                    vmBirthDateItem = vm != null ? vm.field14 : null;
                // read vm.field13
                    vmAddressItem = vm != null ? vm.field13 : null;
                // read vm.field6
                    vmRoleItem = vm != null ? vm.field6 : null;
                // read vm.field1
                    vmFirstNameItem = vm != null ? vm.field1 : null;
                // read vm.field11
                    vmEmailItem = vm != null ? vm.field11 : null;
                // read vm.field2
                    vmHireDateItem = vm != null ? vm.field2 : null;
                // read vm.field4
                    vmDepartmentItem = vm != null ? vm.field4 : null;
                // read vm.headerAdapter
                    vmHeaderAdapter = vm != null ? vm.headerAdapter : null;
            }
            else {
                    vmProgress = null;
                    vmLastNameItem = null;
                    vmPositionItem = null;
                    vmJoinDateItem = null;
                    vmStatusItem = null;
                    vmSalaryItem = null;
                    vmNoteItem = null;
                    vmPhoneItem = null;
                    vmBirthDateItem = null;
                    vmAddressItem = null;
                    vmRoleItem = null;
                    vmFirstNameItem = null;
                    vmEmailItem = null;
                    vmHireDateItem = null;
                    vmDepartmentItem = null;
                    vmHeaderAdapter = null;
            }
            // read vm.headerIndex
            final ObservableField<Integer> vmHeaderIndex_1 = vm != null ? vm.headerIndex : null;
            // Registering slot 0 on the current model's headerIndex moves the listener off any
            // earlier model's field; a null vm registers null.
            updateRegistration(0, vmHeaderIndex_1);
            // read vm.headerIndex.get()
            vmHeaderIndex = vmHeaderIndex_1 != null ? vmHeaderIndex_1.get() : null;
            // read vm.headerIndex.get() == null ? 0 : vm.headerIndex.get()
            viewVmHeaderIndexVmHeaderIndexViewGONEViewVISIBLE = vmHeaderIndex == null ? 0 : vmHeaderIndex;
        }
        else {
                vmProgress = null;
                viewVmHeaderIndexVmHeaderIndexViewGONEViewVISIBLE = 0;
                vmHeaderIndex = null;
                vmLastNameItem = null;
                vmPositionItem = null;
                vmJoinDateItem = null;
                vmStatusItem = null;
                vmSalaryItem = null;
                vmNoteItem = null;
                vmPhoneItem = null;
                vmBirthDateItem = null;
                vmAddressItem = null;
                vmRoleItem = null;
                vmFirstNameItem = null;
                vmEmailItem = null;
                vmHireDateItem = null;
                vmDepartmentItem = null;
                vmHeaderAdapter = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Uses the same 0xc guard as the reads above, so each child receives exactly the
                // value read in this pass; with a null vm, every child receives null.
                this.includeProgress.setVm(vmHeaderAdapter);
                this.includeProgress2.setViewModel(vmProgress);
                this.itemFirstName.setViewModel(vmFirstNameItem);
                this.itemLastName.setViewModel(vmLastNameItem);
                this.itemEmail.setViewModel(vmEmailItem);
                this.itemPhone.setViewModel(vmPhoneItem);
                this.itemAddress.setViewModel(vmAddressItem);
                this.itemBirthDate.setViewModel(vmBirthDateItem);
                this.itemHireDate.setViewModel(vmHireDateItem);
                this.itemJoinDate.setViewModel(vmJoinDateItem);
                this.itemDepartment.setViewModel(vmDepartmentItem);
                this.itemPosition.setViewModel(vmPositionItem);
                this.itemRole.setViewModel(vmRoleItem);
                this.itemStatus.setViewModel(vmStatusItem);
                this.itemSalary.setViewModel(vmSalaryItem);
                this.itemNote.setViewModel(vmNoteItem);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Only the phone and address rows follow headerIndex; the other twelve rows keep
                // whatever visibility they had.
                this.itemPhone.getRoot().setVisibility(viewVmHeaderIndexVmHeaderIndexViewGONEViewVISIBLE);
                this.itemAddress.getRoot().setVisibility(viewVmHeaderIndexVmHeaderIndexViewGONEViewVISIBLE);
        }
        // Children are flushed after the setters above, so their views show the new models before
        // this method returns; this flush runs on every pass, whatever bits were set.
        executeBindingsOn(this.includeProgress);
        executeBindingsOn(this.itemFirstName);
        executeBindingsOn(this.itemHireDate);
        executeBindingsOn(this.itemJoinDate);
        executeBindingsOn(this.itemDepartment);
        executeBindingsOn(this.itemPosition);
        executeBindingsOn(this.itemRole);
        executeBindingsOn(this.itemStatus);
        executeBindingsOn(this.itemSalary);
        executeBindingsOn(this.itemNote);
        executeBindingsOn(this.itemLastName);
        executeBindingsOn(this.itemEmail);
        executeBindingsOn(this.itemPhone);
        executeBindingsOn(this.itemAddress);
        executeBindingsOn(this.itemBirthDate);
        executeBindingsOn(this.includeProgress2);
    }
}
