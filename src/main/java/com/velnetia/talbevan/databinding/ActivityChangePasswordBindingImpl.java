/*
 * Binds the change-password layout both ways to a ChangePasswordVM. Each of the three password
 * inputs has a watcher that, on a text change, copies the input's text into one of the view
 * model's ObservableFields. The field change then comes back through onFieldChange as a dirty bit,
 * and executeBindings writes only that field's value back into its input. The view model also
 * supplies the submit listener, the header's view model and the progress view model. mDirtyFlags,
 * guarded by synchronized(this), is the only hand-off between the setters, the field callbacks and
 * executeBindings.
 */
package com.velnetia.talbevan.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.profile.ChangePasswordVM;

import binding.TextBindingAdapter;
import app.databinding.ChangePasswordBinding;
import app.databinding.LayoutHeaderBinding;
import app.databinding.LayoutProgressBinding;
import app.viewmodel.ListItemViewModel;

public final class ActivityChangePasswordBindingImpl extends ChangePasswordBinding {

    /**
     * Slot 0 holds the two includes at slots 5 and 6 of the 7-slot array. With no id-only views,
     * slots 1 to 4 are the tagged inputs and the button.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_common_header", "layout_progress_base"},
            new int[] {5, 6},
            new int[] {R.layout.layout_common_header, R.layout.layout_progress_base});
    }
    // views
    public final LayoutProgressBinding layoutProgress;
    // listeners
    public OnClickListenerImpl mViewModelOnSubmitClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener etNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword
            String callbackArg_0 = TextBindingAdapter.getTextString(etNewPassword);
            // viewModel.currentPassword
            ObservableField<String> viewModelCurrentPassword = null;
            // viewModel
            ChangePasswordVM viewModel = vm;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.currentPassword != null
            boolean viewModelCurrentPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCurrentPassword = viewModel.newPassword;

                viewModelCurrentPasswordJavaLangObjectNull = (viewModelCurrentPassword) != (null);
                if (viewModelCurrentPasswordJavaLangObjectNull) {

                    viewModelCurrentPassword.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads etOldPassword's text and stores it in vm.currentPassword, which the local
     * viewModelNewPassword holds. If vm or the field is null, the text is dropped.
     */
    public InverseBindingListener etOldPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentPassword
            String callbackArg_0 = TextBindingAdapter.getTextString(etOldPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel.newPassword
            ObservableField<String> viewModelNewPassword = null;
            // viewModel
            ChangePasswordVM viewModel = vm;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNewPassword = viewModel.currentPassword;
                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {

                    viewModelNewPassword.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads etConfirmPassword's text and stores it in vm.confirmPassword; if vm or the field is
     * null, the text is dropped.
     */
    public InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            String callbackArg_0 = TextBindingAdapter.getTextString(etConfirmPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel
            ChangePasswordVM viewModel = vm;
            // viewModel.confirmPassword
            ObservableField<String> viewModelConfirmPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelConfirmPassword = viewModel.confirmPassword;
                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {

                    viewModelConfirmPassword.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passing null as the id map means mapBindings captures only the root, the tagged views
        // and the two includes, filling 7 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[4]
            , (LayoutHeaderBinding) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        // Tags are cleared once mapBindings has used them to find the views.
        this.btnSubmit.setTag(null);
        ViewDataBinding header = this.includeHeader;
        if (header != null) {
            setContainedBinding(header);
        }
        this.etConfirmPassword.setTag(null);
        this.etNewPassword.setTag(null);
        this.etOldPassword.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.layoutProgress = (LayoutProgressBinding) bindings[6];
        if (this.layoutProgress != null) {
            setContainedBinding(this.layoutProgress);
        }
        root.setTag(R.id.dataBinding, this);
        // The field initializer sets every bit. Instance initializers run before this body, so
        // invalidateAll leaves only 0x20 set for the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every mask in executeBindings, including the 0x20-only block
                // that installs the text watchers, which no other bit reaches.
                mDirtyFlags = 0x20L;
        }
        includeHeader.invalidateAll();
        layoutProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setVm(ChangePasswordVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x10 rereads every vm-backed value. It does not reinstall the watchers, which read
            // the vm field only when an event fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.vm is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ChangePasswordVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 match the updateRegistration calls in executeBindings for newPassword,
        // confirmPassword and currentPassword; slot 3 is the header.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewPassword((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmConfirmPassword((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmCurrentPassword((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeIncludeHeader((LayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNewPassword(ObservableField<String> VmNewPassword, int fieldId) {
        // Only a fieldId of 0 marks the bit and returns true. Each of the four handlers follows
        // this rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConfirmPassword(ObservableField<String> VmConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentPassword(ObservableField<String> VmCurrentPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeHeader(LayoutHeaderBinding IncludeHeader, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing under the lock means a field change raised while the views are
            // being updated sets new bits for a later pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> vmNewPassword = null;
        String vmConfirmPasswordGet = null;
        ChangePasswordVM vm = this.vm;
        String vmCurrentPasswordGet = null;
        LayoutProgressVM vmProgress = null;
        OnClickListenerImpl viewModelOnSubmitClickListener = null;
        ListItemViewModel vmToolbar = null;
        ObservableField<String> vmConfirmPassword = null;
        ObservableField<String> vmCurrentPassword = null;
        String vmNewPasswordGet = null;

        // Mask 0x37 is every bit except the header bit 0x8. Example: typing in etNewPassword fires
        // its watcher, which sets vm.newPassword. That change arrives on slot 0 and sets 0x1, so
        // the next pass matches only 0x31. It rereads newPassword and sets etNewPassword's text,
        // leaving the other inputs, the listener and the includes alone.
        if ((dirtyFlags & 0x37L) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read vm.newPassword
                        vmNewPassword = vm.newPassword;
                    }
                    // Points observation slot 0 at the current field so its next change returns as
                    // bit 0x1. With a null vm the field is null, and the old registration is
                    // dropped.
                    updateRegistration(0, vmNewPassword);

                    // A null field leaves the text null, and that null is still passed to setText
                    // below.
                    if (vmNewPassword != null) {
                        // read vm.newPassword.get()
                        vmNewPasswordGet = vmNewPassword.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (vm != null) {
                        // read vm.confirmPassword
                        vmConfirmPassword = vm.confirmPassword;
                    }
                    updateRegistration(1, vmConfirmPassword);

                    if (vmConfirmPassword != null) {
                        // read vm.confirmPassword.get()
                        vmConfirmPasswordGet = vmConfirmPassword.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (vm != null) {
                        // read vm.currentPassword
                        vmCurrentPassword = vm.currentPassword;
                    }
                    updateRegistration(2, vmCurrentPassword);

                    if (vmCurrentPassword != null) {
                        // read vm.currentPassword.get()
                        vmCurrentPasswordGet = vmCurrentPassword.get();
                    }
                }

                // This block needs bit 0x10 or 0x20, so field changes alone never rebuild the
                // submit listener or the header and progress view models.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (vm != null) {
                            // read vm.progress
                            vmProgress = vm.progress;
                            // read vm.toolbar
                            vmToolbar = vm.toolbar;
                        }

                        if (vm != null) {
                            // read vm::onSubmitClick
                            if (mViewModelOnSubmitClickAndroidViewViewOnClickListener == null) {
                                // Created once and kept; each pass only retargets it to the
                                // current vm. A null vm leaves the local null, so the button's
                                // listener is cleared.
                                mViewModelOnSubmitClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            viewModelOnSubmitClickListener = mViewModelOnSubmitClickAndroidViewViewOnClickListener;
                            viewModelOnSubmitClickListener.value = vm;
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            this.btnSubmit.setOnClickListener(viewModelOnSubmitClickListener);
            this.includeHeader.setVm(vmToolbar);
            this.layoutProgress.setViewModel(vmProgress);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextBindingAdapter.setText(this.etConfirmPassword, vmConfirmPasswordGet);
        }
        // Watchers are installed only on the initial bind. Because they read the vm field at event time, a
        // later setVm needs no reinstall.
        if ((dirtyFlags & 0x20L) != 0) {
            TextBindingAdapter.setTextWatcher(this.etConfirmPassword, etConfirmPasswordandroidTextAttrChanged);
            TextBindingAdapter.setTextWatcher(this.etNewPassword, etNewPasswordandroidTextAttrChanged);
            TextBindingAdapter.setTextWatcher(this.etOldPassword, etOldPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextBindingAdapter.setText(this.etNewPassword, vmNewPasswordGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextBindingAdapter.setText(this.etOldPassword, vmCurrentPasswordGet);
        }
        // The includes run last, so they bind the view models set just above in the same pass.
        executeBindingsOn(includeHeader);
        executeBindingsOn(layoutProgress);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public ChangePasswordVM value;
        @Override
        public void onClick(View arg0) {
            // Forwards the click to the vm stored by the last pass that matched mask 0x30.
            value.onSubmitClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.newPassword
        flag 1 (0x2L): vm.confirmPassword
        flag 2 (0x4L): vm.currentPassword
        flag 3 (0x8L): includeHeader
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
