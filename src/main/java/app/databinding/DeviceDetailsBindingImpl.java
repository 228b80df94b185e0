/*
 * Binds the device-details screen to a DeviceDetailsVM. Under the root it nests a header include,
 * a progress include, and a LinearLayout holding eight profile-row includes. setVm marks bit 2 and
 * invalidateAll marks bit 4. On the next executeBindings, either bit makes every include receive
 * its matching VM field: headerVM to the header, progressVM to progress, and firstItem through
 * eighthItem to rows one to eight. The children's own pending bindings then run. This object only
 * routes values and rebind calls to those children.
 */
package app.databinding;

import com.velnetia.talbevan.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import retrofit.rxjava.CalendarViewModel;
import app.viewmodel.ListItemViewModel;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.device.DeviceDetailsVM;

public final class DeviceDetailsBindingImpl extends DeviceDetailsBindingBase {
    /**
     * Two groups of includes: the root (slot 0) holds the header at slot 2 and progress at slot
     * 11, and the LinearLayout (slot 1) holds the eight profile rows at slots 3 through 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The edit button and the invisible view take slots 12 and 13, which brings the array length
     * to 14.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LayoutProgressBinding mLayoutProgressBase;
    public final EmployeeInfoBinding mItemProfile1;
    public final EmployeeInfoBinding mItemProfile2;
    public final EmployeeInfoBinding mItemProfile3;
    public final EmployeeInfoBinding mItemProfile4;
    public final EmployeeInfoBinding mItemProfile5;
    public final EmployeeInfoBinding mItemProfile6;
    public final EmployeeInfoBinding mItemProfile7;
    public final EmployeeInfoBinding mItemProfile8;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_common_header", "layout_progress_base"}, new int[]{2, 11}, new int[]{com.velnetia.talbevan.R.layout.layout_common_header, com.velnetia.talbevan.R.layout.layout_progress_base});
        sIncludes.setIncludes(1, new String[]{"item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile", "item_view_profile"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10}, new int[]{com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile, com.velnetia.talbevan.R.layout.item_view_profile});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.velnetia.talbevan.R.id.btn_edit, 12);
        sparseIntArray.put(com.velnetia.talbevan.R.id.invisible_view, 13);
    }

    public DeviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private DeviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only the header reaches the base class. The progress and profile includes are kept in
        // this class's own fields.
        super(bindingComponent, view, (LayoutHeaderBinding) bindings[2]);
        // Every bit is dirty until invalidateAll, at the end of this constructor, sets the value
        // to exactly 4.
        this.mDirtyFlags = -1;
        ViewDataBinding viewDataBinding = this.mLayoutCommonHeader;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        LayoutProgressBinding layoutProgressBinding = (LayoutProgressBinding) bindings[11];
        this.mLayoutProgressBase = layoutProgressBinding;
        if (layoutProgressBinding != null) {
            setContainedBinding(layoutProgressBinding);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        // Each profile row is registered as a contained binding. Rows one to eight come from slots
        // 3 to 10 in that order.
        EmployeeInfoBinding employeeInfoBinding = (EmployeeInfoBinding) bindings[3];
        this.mItemProfile1 = employeeInfoBinding;
        if (employeeInfoBinding != null) {
            setContainedBinding(employeeInfoBinding);
        }
        EmployeeInfoBinding employeeInfoBinding2 = (EmployeeInfoBinding) bindings[4];
        this.mItemProfile2 = employeeInfoBinding2;
        if (employeeInfoBinding2 != null) {
            setContainedBinding(employeeInfoBinding2);
        }
        EmployeeInfoBinding employeeInfoBinding3 = (EmployeeInfoBinding) bindings[5];
        this.mItemProfile3 = employeeInfoBinding3;
        if (employeeInfoBinding3 != null) {
            setContainedBinding(employeeInfoBinding3);
        }
        EmployeeInfoBinding employeeInfoBinding4 = (EmployeeInfoBinding) bindings[6];
        this.mItemProfile4 = employeeInfoBinding4;
        if (employeeInfoBinding4 != null) {
            setContainedBinding(employeeInfoBinding4);
        }
        EmployeeInfoBinding employeeInfoBinding5 = (EmployeeInfoBinding) bindings[7];
        this.mItemProfile5 = employeeInfoBinding5;
        if (employeeInfoBinding5 != null) {
            setContainedBinding(employeeInfoBinding5);
        }
        EmployeeInfoBinding employeeInfoBinding6 = (EmployeeInfoBinding) bindings[8];
        this.mItemProfile6 = employeeInfoBinding6;
        if (employeeInfoBinding6 != null) {
            setContainedBinding(employeeInfoBinding6);
        }
        EmployeeInfoBinding employeeInfoBinding7 = (EmployeeInfoBinding) bindings[9];
        this.mItemProfile7 = employeeInfoBinding7;
        if (employeeInfoBinding7 != null) {
            setContainedBinding(employeeInfoBinding7);
        }
        EmployeeInfoBinding employeeInfoBinding8 = (EmployeeInfoBinding) bindings[10];
        this.mItemProfile8 = employeeInfoBinding8;
        if (employeeInfoBinding8 != null) {
            setContainedBinding(employeeInfoBinding8);
        }
        // Lets the binding be looked up again from the root view.
        view.setTag(com.velnetia.talbevan.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((DeviceDetailsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change on local field 0 sets bit 1; everything else is ignored.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setVm(DeviceDetailsVM deviceDetailsVM) {
        // The VM is stored before the dirty bit is set, so the rebind that follows reads the new
        // value.
        this.mVm = deviceDetailsVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        CalendarViewModel firstItem;
        CalendarViewModel secondItem;
        CalendarViewModel thirdItem;
        CalendarViewModel fourthItem;
        CalendarViewModel fifthItem;
        CalendarViewModel sixthItem;
        CalendarViewModel seventhItem;
        CalendarViewModel eighthItem;
        LayoutProgressVM layoutProgressVM;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeviceDetailsVM deviceDetailsVM = this.mVm;
        // Masking with 6 ignores bit 1. For example, flags 1 gives 1 & 6 = 0, so no include gets a
        // new VM, while flags 2 or 4 pushes all ten.
        long changed = dirtyFlags & 6;
        ListItemViewModel listItemViewModel = null;
        // A null VM with a non-zero mask clears every include by passing null to each one.
        if (changed == 0 || deviceDetailsVM == null) {
            fourthItem = null;
            fifthItem = null;
            seventhItem = null;
            layoutProgressVM = null;
            firstItem = null;
            thirdItem = null;
            sixthItem = null;
            eighthItem = null;
            secondItem = null;
        } else {
            // Fields are read from the VM only once per pass. A later change to a field is only
            // picked up after setVm or invalidateAll.
            eighthItem = deviceDetailsVM.eighthItem;
            fourthItem = deviceDetailsVM.fourthItem;
            fifthItem = deviceDetailsVM.fifthItem;
            seventhItem = deviceDetailsVM.seventhItem;
            layoutProgressVM = deviceDetailsVM.progressVM;
            thirdItem = deviceDetailsVM.thirdItem;
            sixthItem = deviceDetailsVM.sixthItem;
            listItemViewModel = deviceDetailsVM.headerVM;
            secondItem = deviceDetailsVM.secondItem;
            firstItem = deviceDetailsVM.firstItem;
        }
        // The header, progress and rows one to eight are set together, so one VM change updates
        // all ten includes in the same pass.
        if (changed != 0) {
            this.mLayoutCommonHeader.setVm(listItemViewModel);
            this.mLayoutProgressBase.setViewModel(layoutProgressVM);
            this.mItemProfile1.setViewModel(firstItem);
            this.mItemProfile2.setViewModel(secondItem);
            this.mItemProfile3.setViewModel(thirdItem);
            this.mItemProfile4.setViewModel(fourthItem);
            this.mItemProfile5.setViewModel(fifthItem);
            this.mItemProfile6.setViewModel(sixthItem);
            this.mItemProfile7.setViewModel(seventhItem);
            this.mItemProfile8.setViewModel(eighthItem);
        }
        // Children run in this order: header, rows one to eight, then progress last. They run even
        // when the mask above was 0.
        executeBindingsOn(this.mLayoutCommonHeader);
        executeBindingsOn(this.mItemProfile1);
        executeBindingsOn(this.mItemProfile2);
        executeBindingsOn(this.mItemProfile3);
        executeBindingsOn(this.mItemProfile4);
        executeBindingsOn(this.mItemProfile5);
        executeBindingsOn(this.mItemProfile6);
        executeBindingsOn(this.mItemProfile7);
        executeBindingsOn(this.mItemProfile8);
        executeBindingsOn(this.mLayoutProgressBase);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then each include in the same order
        // executeBindings uses. It returns as soon as any of them has pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mLayoutCommonHeader.hasPendingBindings()) {
            return true;
        }
        if (this.mItemProfile1.hasPendingBindings()) {
            return true;
        }
        if (this.mItemProfile2.hasPendingBindings()) {
            return true;
        }
        if (this.mItemProfile3.hasPendingBindings()) {
            return true;
        }
        if (this.mItemProfile4.hasPendingBindings()) {
            return true;
        }
        if (this.mItemProfile5.hasPendingBindings()) {
            return true;
        }
        if (this.mItemProfile6.hasPendingBindings()) {
            return true;
        }
        if (this.mItemProfile7.hasPendingBindings()) {
            return true;
        }
        if (this.mItemProfile8.hasPendingBindings()) {
            return true;
        }
        return this.mLayoutProgressBase.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops bits 1 and 2; a full pass covers them anyway.
            this.mDirtyFlags = 4;
        }
        // Invalidation is passed down to all ten includes before this binding asks for its own
        // rebind.
        this.mLayoutCommonHeader.invalidateAll();
        this.mItemProfile1.invalidateAll();
        this.mItemProfile2.invalidateAll();
        this.mItemProfile3.invalidateAll();
        this.mItemProfile4.invalidateAll();
        this.mItemProfile5.invalidateAll();
        this.mItemProfile6.invalidateAll();
        this.mItemProfile7.invalidateAll();
        this.mItemProfile8.invalidateAll();
        this.mLayoutProgressBase.invalidateAll();
        requestRebind();
    }
}
