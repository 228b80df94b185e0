/*
 * Binds the add-employee layout to an AddEmployeeActivity and an AddEmployeeVM. The setters and
 * field-change callbacks only OR bits into mDirtyFlags under synchronized(this) and ask for a
 * rebind. executeBindings later takes and clears those bits, recomputes just the values whose bits
 * are set, and pushes them into four places: the name input's click listener, the name layout's
 * visibility, the save button's click listener and the two included bindings. The header and
 * progress bindings come from included layouts, so invalidateAll, hasPendingBindings and
 * executeBindings each pass on to them after this binding's own work.
 */
package com.velnetia.talbevan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.view.addemployee.activity.AddEmployeeActivity;
import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;

import app.databinding.AddEmployeeBinding;
import app.databinding.LayoutHeaderBinding;
import app.databinding.LayoutProgressBinding;
import app.viewmodel.ListItemViewModel;

public final class ActivityAddEmployeeBindingImpl extends AddEmployeeBinding {

    /**
     * Slot 0, the root, holds the two includes, which mapBindings places at slots 4 and 5; the
     * constructor reads them back from those indexes as the header and progress bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 33 must match the slot count passed to mapBindings. Indexes 0 to 32 cover the
        // root, three views found by binding tag (slots 1 to 3), two includes and the 27 id-only
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0,
            new String[] {"layout_common_header", "layout_progress_base"},
            new int[] {4, 5},
            new int[] {R.layout.layout_common_header, R.layout.layout_progress_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlAddImage, 6);
        sViewsWithIds.put(R.id.civProfileImage, 7);
        sViewsWithIds.put(R.id.iv_add_image, 8);
        sViewsWithIds.put(R.id.tilEmpId, 9);
        sViewsWithIds.put(R.id.edtEmployeeId, 10);
        sViewsWithIds.put(R.id.tilFirstName, 11);
        sViewsWithIds.put(R.id.edtFirstName, 12);
        sViewsWithIds.put(R.id.tilLastName, 13);
        sViewsWithIds.put(R.id.edtLastName, 14);
        sViewsWithIds.put(R.id.til_location, 15);
        sViewsWithIds.put(R.id.tvLocation, 16);
        sViewsWithIds.put(R.id.tilCompany, 17);
        sViewsWithIds.put(R.id.tvCompany, 18);
        sViewsWithIds.put(R.id.til_department, 19);
        sViewsWithIds.put(R.id.tvDepartment, 20);
        sViewsWithIds.put(R.id.til_designation, 21);
        sViewsWithIds.put(R.id.tvDesignation, 22);
        sViewsWithIds.put(R.id.tilDevice, 23);
        sViewsWithIds.put(R.id.tvDevice, 24);
        sViewsWithIds.put(R.id.tilShiftPlan, 25);
        sViewsWithIds.put(R.id.tvShiftPlan, 26);
        sViewsWithIds.put(R.id.tilHolidayCalendar, 27);
        sViewsWithIds.put(R.id.tvHolidayCalendar, 28);
        sViewsWithIds.put(R.id.tilDateOfJoining, 29);
        sViewsWithIds.put(R.id.tvDateOfJoining, 30);
        sViewsWithIds.put(R.id.llDateOfJoining, 31);
        sViewsWithIds.put(R.id.invisible_view, 32);
    }
    // listeners
    public OnClickListenerImpl mActivityInitAadhaarGatewayAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mViewModelOnSubmitClickAndroidViewViewOnClickListener;
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.aadhaarPermission
        flag 1 (0x2L): commonHeader
        flag 2 (0x4L): activity
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial bind
        flag 5 (0x20L): viewModel.aadhaarPermission.get() == false
        flag 6 (0x40L): viewModel.aadhaarPermission.get() == true
    flag mapping end*/
    // views
    public final LayoutProgressBinding layoutProgress;

    /**
     * mapBindings walks root once and fills the 33-slot array that the private constructor unpacks
     * by fixed index, so a change to the layout's slots must change the indexes here, in sIncludes
     * and in sViewsWithIds together.
     */
    public ActivityAddEmployeeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityAddEmployeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[3]
            , (com.velnetia.talbevan.utils.widget.CircleImageView) bindings[7]
            , (LayoutHeaderBinding) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (android.widget.AutoCompleteTextView) bindings[18]
            , (android.widget.AutoCompleteTextView) bindings[30]
            , (android.widget.AutoCompleteTextView) bindings[20]
            , (android.widget.AutoCompleteTextView) bindings[22]
            , (android.widget.AutoCompleteTextView) bindings[24]
            , (android.widget.AutoCompleteTextView) bindings[28]
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (android.widget.AutoCompleteTextView) bindings[26]
            );
        // Views that have ids but take no part in the bindings
        View invisibleView = (View) bindings[32];
        FrameLayout rlAddImage = (FrameLayout) bindings[6];
        // The binding tag has done its job once mapBindings has found the view, so it is cleared;
        // the name input, the root layout and the name layout are treated the same way below.
        this.saveButton.setTag(null);
        ViewDataBinding header = this.commonHeader;
        if (header != null) {
            // Links the included header binding to this one as its container; the progress binding
            // is linked the same way below.
            setContainedBinding(header);
        }
        this.nameInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.layoutProgress = (LayoutProgressBinding) bindings[5];
        if (this.layoutProgress != null) {
            setContainedBinding(this.layoutProgress);
        }
        this.nameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The -1L field value is overwritten here with just the initial-bind bit 0x10, and the
        // first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x10 alone matches every mask in executeBindings
                // (0x14, 0x19 and 0x18), so one bit is enough to recompute everything.
                mDirtyFlags = 0x10L;
        }
        commonHeader.invalidateAll();
        layoutProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change in this binding or in either include counts; the include checks run
            // outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setActivity(AddEmployeeActivity Activity) {
        // The field is set before the bit is marked, so the pass that requestRebind schedules
        // reads the new activity. Bit 0x4 reaches only the name input's click listener, through
        // mask 0x14.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(AddEmployeeVM ViewModel) {
        // Bit 0x8 feeds masks 0x19 and 0x18. A new view model therefore refreshes the name
        // layout's visibility, the save button's listener and both includes' view models, but not
        // the name input's listener.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than activity and viewModel returns false and sets nothing, so a caller can
        // tell this layout does not take that variable.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((AddEmployeeActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AddEmployeeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: slot 0 is the view model's
        // aadhaarPermission and slot 1 is the header binding. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAadhaarPermission((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCommonHeader((LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAadhaarPermission(ObservableBoolean ViewModelAadhaarPermission, int fieldId) {
        // Only a fieldId of 0 marks the bit and returns true; a change reported with any other
        // field id is ignored. The header handler below follows the same rule with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonHeader(LayoutHeaderBinding CommonHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while this pass
        // runs then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAadhaarPermissionViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelAadhaarPermission = null;
        ListItemViewModel viewModelHeaderHandler = null;
        AddEmployeeVM viewModel = this.viewModel;
        boolean aadhaarPermissionGet = false;
        AddEmployeeActivity activity = this.activity;
        LayoutProgressVM viewModelProgressVM = null;
        OnClickListenerImpl activityInitAadhaarGatewayListener = null;
        OnClickListenerImpl1 viewModelOnSubmitClickListener = null;

        // Mask 0x14 is the activity bit plus the initial-bind bit. With a null activity the
        // listener stays null, and the name input's click listener is cleared below.
        if ((dirtyFlags & 0x14L) != 0) {
                if (activity != null) {
                    // read activity::initAadhaarGateway
                    if (mActivityInitAadhaarGatewayAndroidViewViewOnClickListener == null) {
                        // One listener object is created lazily and kept; each pass only swaps the
                        // activity it forwards to.
                        mActivityInitAadhaarGatewayAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityInitAadhaarGatewayListener = mActivityInitAadhaarGatewayAndroidViewViewOnClickListener;
                    activityInitAadhaarGatewayListener.value = activity;
                }
        }
        // Mask 0x19 covers the permission field, the view model and the initial bind. Example:
        // after setViewModel with a model whose aadhaarPermission holds true, dirtyFlags is 0x8,
        // and 0x8 & 0x19 is nonzero. get() then gives true and the name layout becomes VISIBLE.
        // With a null view model the flag stays false and it becomes GONE.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.aadhaarPermission
                    viewModelAadhaarPermission = viewModel.aadhaarPermission;
                }
                // Points observation slot 0 at the current ObservableBoolean, so its next change
                // returns through onFieldChange(0, ...) as bit 0x1. Passing null drops the old
                // registration.
                updateRegistration(0, viewModelAadhaarPermission);

                if (viewModelAadhaarPermission != null) {
                    // read viewModel.aadhaarPermission.get()
                    aadhaarPermissionGet = viewModelAadhaarPermission.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(aadhaarPermissionGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.aadhaarPermission.get() ? View.VISIBLE : View.GONE
                viewModelAadhaarPermissionViewVISIBLEViewGONE = ((aadhaarPermissionGet) ? (View.VISIBLE) : (View.GONE));
            // Mask 0x18 leaves out the permission bit, so a permission change alone does not
            // rebuild the submit listener or the header and progress view models.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressVM
                    viewModelProgressVM = viewModel.progressVM;
                    // read viewModel::onSubmitClick
                    if (mViewModelOnSubmitClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnSubmitClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnSubmitClickListener = mViewModelOnSubmitClickAndroidViewViewOnClickListener;
                    viewModelOnSubmitClickListener.value = viewModel;
                    // read viewModel.headerHandler
                    viewModelHeaderHandler = viewModel.headerHandler;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            this.nameInput.setOnClickListener(activityInitAadhaarGatewayListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.nameLayout.setVisibility(viewModelAadhaarPermissionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null view model all three values are null: the save button's listener is
            // cleared and both includes receive null.
            this.saveButton.setOnClickListener(viewModelOnSubmitClickListener);
            this.commonHeader.setVm(viewModelHeaderHandler);
            this.layoutProgress.setViewModel(viewModelProgressVM);
        }
        // The includes run after their new view models have been set above, so they bind the fresh
        // values in the same pass.
        executeBindingsOn(commonHeader);
        executeBindingsOn(layoutProgress);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public AddEmployeeActivity value;
        @Override
        public void onClick(View arg0) {
            // value is set by executeBindings before this listener is installed; the clicked view
            // is passed through unchanged.
            value.initAadhaarGateway(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public AddEmployeeVM value;
        @Override
        public void onClick(View arg0) {
            // Forwards to the view model stored by the last pass that matched mask 0x18.
            value.onSubmitClick(arg0);
        }
    }
}
