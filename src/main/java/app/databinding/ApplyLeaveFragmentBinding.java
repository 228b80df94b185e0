/*
 * Binds an ApplyLeaveVM to the leave-application layout in both directions. executeBindings copies
 * seven observable fields of the view model into two edit texts, four dropdowns, and the
 * visibility of emptyText and the radio group. Six InverseBindingListener watchers push edited
 * values back into six of those fields. One dirtyFlags bit mask, guarded by synchronized(this),
 * links every path: field callbacks, setVm and invalidateAll set bits, and executeBindings
 * snapshots and clears the mask, then touches only the views whose bits were set. The included
 * header and progress bindings get their view models from vm and are invalidated and executed
 * together with this binding.
 */
package app.databinding;

import com.velnetia.talbevan.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.leave.ApplyLeaveVM;

import app.viewmodel.ListItemViewModel;

/**
 * ApplyLeaveBindingBase receives the widget references in the private constructor; this class adds
 * the bit tracking, the inverse watchers, emptyText and the included progress binding.
 */
public final class ApplyLeaveFragmentBinding extends ApplyLeaveBindingBase  {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 24 binding slots in all. The root at slot 0 includes two layouts, whose
        // bindings land in slots 9 and 10 in the same order as the layout names.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_header", "layout_progress_base"},
            new int[] {9, 10},
            new int[] {com.velnetia.talbevan.R.layout.layout_common_header,
                com.velnetia.talbevan.R.layout.layout_progress_base});
        // Views located by resource id go into slots 11 to 23. The private constructor casts those
        // slots to the widget types the base class expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velnetia.talbevan.R.id.leave_by_admin, 11);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.leave_by_employee, 12);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.tilCompany, 13);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.tvCompany, 14);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.til_employee_id, 15);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.til_leave_balance, 16);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.til_start_date_leave_type, 17);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.til_end_date_leave_type, 18);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.tvAttachmentTitle, 19);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.btn_attach_document, 20);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.rvLeaveDocumentItems, 21);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.et_remarks, 22);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.btn_submit, 23);
    }
    // views
    @NonNull
    public final TextView emptyText;
    // listeners
    public ApplyLeaveFragmentBinding.EmployeeIdWatcher employeeIdWatcher = new ApplyLeaveFragmentBinding.EmployeeIdWatcher();
    /**
     * Each watcher is created once per binding and given to v0.c.d in executeBindings only when
     * bit 0x200 is set. Each one writes one view's value into one ObservableField of mVm.
     */
    public ApplyLeaveFragmentBinding.LeaveBalanceWatcher leaveBalanceWatcher = new ApplyLeaveFragmentBinding.LeaveBalanceWatcher();
    public ApplyLeaveFragmentBinding.StartDateWatcher startDateWatcher = new ApplyLeaveFragmentBinding.StartDateWatcher();
    public ApplyLeaveFragmentBinding.EndDateWatcher endDateWatcher = new ApplyLeaveFragmentBinding.EndDateWatcher();
    public ApplyLeaveFragmentBinding.RemarksWatcher remarksWatcher = new ApplyLeaveFragmentBinding.RemarksWatcher();
    public ApplyLeaveFragmentBinding.CompanyWatcher companyWatcher = new ApplyLeaveFragmentBinding.CompanyWatcher();
    // Inverse Binding Event Handlers
    public class EmployeeIdWatcher implements InverseBindingListener {
        /**
         * Stores the value v0.c.a returns for mEditFrom into vm.toDate, the field executeBindings
         * registers in slot 0 under bit 0x1.
         */
        @Override
        public void onChange() {
            String textValue = v0.c.a(mEditFrom);
            ApplyLeaveVM viewModel = mVm;
            boolean viewmodelJavaLangObjectNull = false;
            boolean viewModelEmployeeIdGetJavaLangObjectNull = false;
            boolean viewModelEmployeeIdEq = false;
            // With no view model set yet, the value is dropped rather than kept for later, so
            // edits made before setVm are lost.
            viewmodelJavaLangObjectNull = (viewModel) != (null);
            if (viewmodelJavaLangObjectNull) {
                @Nullable
                ObservableField<String> viewModelEmployeeIdGet = viewModel.toDate;
                viewModelEmployeeIdGetJavaLangObjectNull = (viewModelEmployeeIdGet) != (null);
                if (viewModelEmployeeIdGetJavaLangObjectNull) {
                    @Nullable
                    ObservableField<String> viewModelEmployeeId = viewModel.toDate;
                    // vm.toDate is null-checked twice, and both checks must pass, so a null field
                    // also drops the value.
                    viewModelEmployeeIdEq = (viewModelEmployeeId) != (null);
                    if (viewModelEmployeeIdEq) {
                        // When set stores a new value, the registered callback fires,
                        // onFieldChange marks bit 0x1, and the next executeBindings hands that
                        // value back to mEditFrom through v0.c.c.
                        viewModel.toDate.set(((String) (textValue)));
                    }
                }
            }
        }
    }
    /**
     * Stores the value v0.c.a returns for mEditTo into vm.fromDate, watched in slot 2 under bit
     * 0x4.
     */
    public class LeaveBalanceWatcher implements InverseBindingListener {
        @Override
        public void onChange() {
            String textValue = v0.c.a(mEditTo);
            ApplyLeaveVM viewModel = mVm;
            boolean viewmodelJavaLangObjectNull = false;
            boolean viewModelLeaveBalanceGetJavaLangObjectNull = false;
            boolean viewModelLeaveBalanceEq = false;
            viewmodelJavaLangObjectNull = (viewModel) != (null);
            if (viewmodelJavaLangObjectNull) {
                @Nullable
                ObservableField<String> viewModelLeaveBalanceGet = viewModel.fromDate;
                viewModelLeaveBalanceGetJavaLangObjectNull = (viewModelLeaveBalanceGet) != (null);
                if (viewModelLeaveBalanceGetJavaLangObjectNull) {
                    @Nullable
                    ObservableField<String> viewModelLeaveBalance = viewModel.fromDate;
                    viewModelLeaveBalanceEq = (viewModelLeaveBalance) != (null);
                    if (viewModelLeaveBalanceEq) {
                        viewModel.fromDate.set(((String) (textValue)));
                    }
                }
            }
        }
    }
    /**
     * Stores the value v0.c.a returns for mDropdown2 into vm.employeeQuery, watched in slot 6
     * under bit 0x40.
     */
    public class StartDateWatcher implements InverseBindingListener {
        @Override
        public void onChange() {
            String textValue = v0.c.a(mDropdown2);
            ApplyLeaveVM viewModel = mVm;
            boolean viewmodelJavaLangObjectNull = false;
            boolean viewModelStartDateGetJavaLangObjectNull = false;
            boolean viewModelStartDateEq = false;
            viewmodelJavaLangObjectNull = (viewModel) != (null);
            if (viewmodelJavaLangObjectNull) {
                @Nullable
                ObservableField<String> viewModelStartDateGet = viewModel.employeeQuery;
                viewModelStartDateGetJavaLangObjectNull = (viewModelStartDateGet) != (null);
                if (viewModelStartDateGetJavaLangObjectNull) {
                    @Nullable
                    ObservableField<String> viewModelStartDate = viewModel.employeeQuery;
                    viewModelStartDateEq = (viewModelStartDate) != (null);
                    if (viewModelStartDateEq) {
                        viewModel.employeeQuery.set(((String) (textValue)));
                    }
                }
            }
        }
    }
    /**
     * Stores the value v0.c.a returns for mDropdown3 into vm.endDayTypeText, watched in slot 5
     * under bit 0x20.
     */
    public class EndDateWatcher implements InverseBindingListener {
        @Override
        public void onChange() {
            String textValue = v0.c.a(mDropdown3);
            ApplyLeaveVM viewModel = mVm;
            boolean viewmodelJavaLangObjectNull = false;
            boolean viewModelEndDateGetJavaLangObjectNull = false;
            boolean viewModelEndDateEq = false;
            viewmodelJavaLangObjectNull = (viewModel) != (null);
            if (viewmodelJavaLangObjectNull) {
                @Nullable
                ObservableField<String> viewModelEndDateGet = viewModel.endDayTypeText;
                viewModelEndDateGetJavaLangObjectNull = (viewModelEndDateGet) != (null);
                if (viewModelEndDateGetJavaLangObjectNull) {
                    @Nullable
                    ObservableField<String> viewModelEndDate = viewModel.endDayTypeText;
                    viewModelEndDateEq = (viewModelEndDate) != (null);
                    if (viewModelEndDateEq) {
                        viewModel.endDayTypeText.set(((String) (textValue)));
                    }
                }
            }
        }
    }
    /**
     * Stores the value v0.c.a returns for mDropdown4 into vm.leaveTypeText, watched in slot 7
     * under bit 0x80.
     */
    public class RemarksWatcher implements InverseBindingListener {
        @Override
        public void onChange() {
            String textValue = v0.c.a(mDropdown4);
            ApplyLeaveVM viewModel = mVm;
            boolean viewmodelJavaLangObjectNull = false;
            boolean viewModelRemarksGetJavaLangObjectNull = false;
            boolean viewModelRemarksEq = false;
            viewmodelJavaLangObjectNull = (viewModel) != (null);
            if (viewmodelJavaLangObjectNull) {
                @Nullable
                ObservableField<String> viewModelRemarksGet = viewModel.leaveTypeText;
                viewModelRemarksGetJavaLangObjectNull = (viewModelRemarksGet) != (null);
                if (viewModelRemarksGetJavaLangObjectNull) {
                    @Nullable
                    ObservableField<String> viewModelRemarks = viewModel.leaveTypeText;
                    viewModelRemarksEq = (viewModelRemarks) != (null);
                    if (viewModelRemarksEq) {
                        viewModel.leaveTypeText.set(((String) (textValue)));
                    }
                }
            }
        }
    }
    /**
     * Stores the value v0.c.a returns for mDropdown5 into vm.startDayTypeText, watched in slot 4
     * under bit 0x10.
     */
    public class CompanyWatcher implements InverseBindingListener {
        @Override
        public void onChange() {
            String textValue = v0.c.a(mDropdown5);
            ApplyLeaveVM viewModel = mVm;
            boolean viewmodelJavaLangObjectNull = false;
            boolean viewModelCompanyGetJavaLangObjectNull = false;
            boolean viewModelCompanyEq = false;
            viewmodelJavaLangObjectNull = (viewModel) != (null);
            if (viewmodelJavaLangObjectNull) {
                @Nullable
                ObservableField<String> viewModelCompanyGet = viewModel.startDayTypeText;
                viewModelCompanyGetJavaLangObjectNull = (viewModelCompanyGet) != (null);
                if (viewModelCompanyGetJavaLangObjectNull) {
                    @Nullable
                    ObservableField<String> viewModelCompany = viewModel.startDayTypeText;
                    viewModelCompanyEq = (viewModelCompany) != (null);
                    if (viewModelCompanyEq) {
                        viewModel.startDayTypeText.set(((String) (textValue)));
                    }
                }
            }
        }
    }
    // End callback implementation classes
    
    @NonNull
    public final LayoutProgressBaseBinding layoutProgress;
    // dirty flag
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 24-slot array using the binding tags, the include table
     * and the id table from the static block. The private constructor then wires those slots.
     */
    public ApplyLeaveFragmentBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match where mapBindings placed the view, e.g. slot 1 becomes emptyText and
     * slot 10 the progress binding. A mismatch fails at the cast.
     */
    private ApplyLeaveFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[20]
            , (LayoutHeaderBinding) bindings[9]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[22]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[12]
            , (RecyclerView) bindings[21]
            , (TextInputLayout) bindings[18]
            , (TextInputLayout) bindings[17]
            , (AutoCompleteTextView) bindings[14]
            , (AutoCompleteTextView) bindings[3]
            , (AutoCompleteTextView) bindings[8]
            , (AutoCompleteTextView) bindings[4]
            , (RadioGroup) bindings[2]
            , (AutoCompleteTextView) bindings[6]
            );
        // Marking the included bindings as contained routes their rebind requests through this
        // binding.
        setContainedBinding(this.layoutCommonHeader);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mEditFrom.setTag(null);
        this.mEditTo.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.layoutProgress = (LayoutProgressBaseBinding) bindings[10];
        setContainedBinding(this.layoutProgress);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        this.mDropdown2.setTag(null);
        this.mDropdown3.setTag(null);
        this.mDropdown4.setTag(null);
        this.mRadioGroup.setTag(null);
        this.mDropdown5.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the root view be mapped
        // back to its binding.
        root.setTag(com.velnetia.talbevan.R.id.dataBinding, this);
        // This must run after layoutProgress is assigned, since invalidateAll calls into it. It
        // replaces the field's initial -1L with 0x200 alone, which every mask in executeBindings
        // contains, so the first pass reads all fields and attaches the watchers.
        invalidateAll();
    }

    /**
     * Returns true while any own bit is set or either included binding has pending work. Only the
     * own check holds the lock, because the included bindings guard their own state.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutCommonHeader.hasPendingBindings()) {
            return true;
        }
        if (this.layoutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 0x200 rather than OR-ing it discards other bits without loss, since 0x200
            // is part of every mask tested in executeBindings.
            this.dirtyFlags = 512;
        }
        this.layoutCommonHeader.invalidateAll();
        this.layoutProgress.invalidateAll();
        requestRebind();
    }

    /**
     * Only BR.vm is accepted; any other id returns false, so the caller learns the variable is not
     * this layout's. The value must be an ApplyLeaveVM or null, or the cast throws.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ApplyLeaveVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot given to updateRegistration. Slots 0 to 7 map to handlers that each
     * set bit 1 << slot, e.g. slot 5, vm.endDayTypeText, sets 0x20. Unknown slots return false and
     * schedule nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmEmployeeId(((ObservableField<String>) object), fieldId);
            case 1 :
                return onChangeVmIsLeaveByAdmin(((ObservableBoolean) object), fieldId);
            case 2 :
                return onChangeVmLeaveBalance(((ObservableField<String>) object), fieldId);
            case 3 :
                return onChangeLayoutCommonHeader(((LayoutHeaderBinding) object), fieldId);
            case 4 :
                return onChangeVmCompany(((ObservableField<String>) object), fieldId);
            case 5 :
                return onChangeVmEndDate(((ObservableField<String>) object), fieldId);
            case 6 :
                return onChangeVmStartDate(((ObservableField<String>) object), fieldId);
            case 7 :
                return onChangeVmRemarks(((ObservableField<String>) object), fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit and returns true; any other fieldId is ignored with false. Each
     * handler below follows this pattern with its own bit.
     */
    private boolean onChangeVmEmployeeId(ObservableField<String> VmEmployeeId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the shared visibility of emptyText and mRadioGroup from vm.otpEnabled.
     */
    private boolean onChangeVmIsLeaveByAdmin(ObservableBoolean VmIsLeaveByAdmin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLeaveBalance(ObservableField<String> VmLeaveBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 lies outside mask 0x3f7, so a pass caused only by it skips every view-model read.
     * The header still runs through executeBindingsOn at the end.
     */
    private boolean onChangeLayoutCommonHeader(LayoutHeaderBinding LayoutCommonHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompany(ObservableField<String> VmCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndDate(ObservableField<String> VmEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStartDate(ObservableField<String> VmStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemarks(ObservableField<String> VmRemarks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x100, which every mask contains except the 0x200-only branch. A new view model
     * therefore re-registers all seven fields and re-sends both included view models, but does not
     * attach the watchers again.
     */
    @Override
    public final void setVm(@Nullable ApplyLeaveVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        // Schedules a binding pass instead of running one now, so the new values reach the views
        // on the next executeBindings.
        super.requestRebind();
    }
    /**
     * The snapshot and clear happen under the lock. A change arriving mid-pass sets a fresh bit on
     * the field and causes another pass, rather than being wiped by this one.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ApplyLeaveVM vm = mVm;
        boolean vmIsLeaveByAdminGet = false;
        java.lang.String vmEmployeeIdGet = null;
        java.lang.String vmCompanyGet = null;
        ObservableField<String> vmEmployeeId = null;
        java.lang.String vmRemarksGet = null;
        java.lang.String vmLeaveBalanceGet = null;
        LayoutProgressVM vmLayoutProgressVM = null;
        java.lang.String vmStartDateGet = null;
        java.lang.String vmEndDateGet = null;
        ObservableField<String> vmLeaveBalance = null;
        ObservableBoolean vmIsLeaveByAdmin = null;
        ListItemViewModel vmLayoutCommonHeaderVM = null;
        ObservableField<String> vmCompany = null;
        ObservableField<String> vmStartDate = null;
        ObservableField<String> vmEndDate = null;
        ObservableField<String> vmRemarks = null;
        int vmIsLeaveByAdminVisibility = 0;

        // 0x3f7 covers slots 0 to 2 and 4 to 7, plus 0x100 and 0x200. Example: only vm.fromDate
        // changed, so bits are 0x4; this block runs, but of the inner masks only 0x304 matches.
        if ((dirtyFlags & 0x3f7L) != 0) {


                // Mask 0x301 re-reads vm.toDate when slot 0 fired, vm was replaced, or everything
                // was invalidated. With vm null, updateRegistration(0, null) drops the old
                // listener and mEditFrom later receives null.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (vm != null) {
                            // read vm.employeeId
                            vmEmployeeId = vm.toDate;
                        }
                        updateRegistration(0, vmEmployeeId);


                        if (vmEmployeeId != null) {
                            // read vm.employeeId.get()
                            vmEmployeeIdGet = vmEmployeeId.get();
                        }
                }
                // vm.otpEnabled true yields View.VISIBLE. False, a null field or a null vm all
                // yield View.GONE, because vmIsLeaveByAdminGet starts false.
                if ((dirtyFlags & 0x302L) != 0) {

                        if (vm != null) {
                            // read vm.isLeaveByAdmin
                            vmIsLeaveByAdmin = vm.otpEnabled;
                        }
                        updateRegistration(1, vmIsLeaveByAdmin);


                        if (vmIsLeaveByAdmin != null) {
                            // read vm.isLeaveByAdmin.get()
                            vmIsLeaveByAdminGet = vmIsLeaveByAdmin.get();
                        }
                    if((dirtyFlags & 0x302L) != 0) {
                        if(vmIsLeaveByAdminGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read vm.isLeaveByAdmin.get() ? View.VISIBLE : View.GONE
                        vmIsLeaveByAdminVisibility = vmIsLeaveByAdminGet ? View.VISIBLE : View.GONE;
                }
                // The included view models are not registered in any slot, so they are re-read
                // only on bits 0x100 or 0x200. A change to vm.progress or vm.listItem alone
                // triggers no pass.
                if ((dirtyFlags & 0x300L) != 0) {

                        if (vm != null) {
                            // read vm.layoutProgressVM
                            vmLayoutProgressVM = vm.progress;
                            // read vm.layoutCommonHeaderVM
                            vmLayoutCommonHeaderVM = vm.listItem;
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (vm != null) {
                            // read vm.leaveBalance
                            vmLeaveBalance = vm.fromDate;
                        }
                        updateRegistration(2, vmLeaveBalance);


                        if (vmLeaveBalance != null) {
                            // read vm.leaveBalance.get()
                            vmLeaveBalanceGet = vmLeaveBalance.get();
                        }
                }
                // Each field uses the same pattern: its mask joins the slot's own bit with 0x300,
                // e.g. 0x310 for slot 4. Editing mDropdown5 then refreshes only the
                // startDayTypeText read and its write-back.
                if ((dirtyFlags & 0x310L) != 0) {

                        if (vm != null) {
                            // read vm.company
                            vmCompany = vm.startDayTypeText;
                        }
                        updateRegistration(4, vmCompany);


                        if (vmCompany != null) {
                            // read vm.company.get()
                            vmCompanyGet = vmCompany.get();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {

                        if (vm != null) {
                            // read vm.endDate
                            vmEndDate = vm.endDayTypeText;
                        }
                        updateRegistration(5, vmEndDate);


                        if (vmEndDate != null) {
                            // read vm.endDate.get()
                            vmEndDateGet = vmEndDate.get();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {

                        if (vm != null) {
                            // read vm.startDate
                            vmStartDate = vm.employeeQuery;
                        }
                        updateRegistration(6, vmStartDate);


                        if (vmStartDate != null) {
                            // read vm.startDate.get()
                            vmStartDateGet = vmStartDate.get();
                        }
                }
                if ((dirtyFlags & 0x380L) != 0) {

                        if (vm != null) {
                            // read vm.remarks
                            vmRemarks = vm.leaveTypeText;
                        }
                        updateRegistration(7, vmRemarks);


                        if (vmRemarks != null) {
                            // read vm.remarks.get()
                            vmRemarksGet = vmRemarks.get();
                        }
                }
        }
        // The included view models are handed down before executeBindingsOn runs below, so the
        // included bindings bind with current values.
        if ((dirtyFlags & 0x300L) != 0) {

            this.layoutCommonHeader.setVm(vmLayoutCommonHeaderVM);
            this.layoutProgress.setViewModel(vmLayoutProgressVM);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            v0.c.c(this.mEditFrom, vmEmployeeIdGet);
        }
        // In this class only invalidateAll sets bit 0x200. The six watchers are therefore passed
        // to v0.c.d on the first pass and after each full invalidation, never on field changes.
        if ((dirtyFlags & 0x200L) != 0) {

            v0.c.d(this.mEditFrom, (InverseBindingListener)employeeIdWatcher);
            v0.c.d(this.mEditTo, (InverseBindingListener)leaveBalanceWatcher);
            v0.c.d(this.mDropdown2, (InverseBindingListener)startDateWatcher);
            v0.c.d(this.mDropdown3, (InverseBindingListener)endDateWatcher);
            v0.c.d(this.mDropdown4, (InverseBindingListener)remarksWatcher);
            v0.c.d(this.mDropdown5, (InverseBindingListener)companyWatcher);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            v0.c.c(this.mEditTo, vmLeaveBalanceGet);
        }
        // emptyText and mRadioGroup always get the same visibility value.
        if ((dirtyFlags & 0x302L) != 0) {

            this.emptyText.setVisibility(vmIsLeaveByAdminVisibility);
            this.mRadioGroup.setVisibility(vmIsLeaveByAdminVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            v0.c.c(this.mDropdown2, vmStartDateGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            v0.c.c(this.mDropdown3, vmEndDateGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            v0.c.c(this.mDropdown4, vmRemarksGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            v0.c.c(this.mDropdown5, vmCompanyGet);
        }
        // The included bindings run last, after their view models were set above; their own dirty
        // state decides what they rebind.
        executeBindingsOn(this.layoutCommonHeader);
        executeBindingsOn(this.layoutProgress);
    }
    /* flag mapping
        flag 0 (0x1L): vm.employeeId
        flag 1 (0x2L): vm.isLeaveByAdmin
        flag 2 (0x4L): vm.leaveBalance
        flag 3 (0x8L): layoutCommonHeader
        flag 4 (0x10L): vm.company
        flag 5 (0x20L): vm.endDate
        flag 6 (0x40L): vm.startDate
        flag 7 (0x80L): vm.remarks
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
        flag 10 (0x400L): vm.isLeaveByAdmin.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.isLeaveByAdmin.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
