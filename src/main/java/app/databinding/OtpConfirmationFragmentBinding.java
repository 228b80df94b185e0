/*
 * Binds an OTP confirmation screen to its view model and to an included small progress layout.
 * Setting the view model marks bit 0x8. Changes in its observable otpCode, canResend and isLoading
 * fields come through onFieldChange as bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x10 and also
 * invalidates the included binding. executeBindings snapshots these bits, recomputes only the
 * groups whose mask they touch and re-registers listeners on the current observables. It then
 * updates the confirm button, the error text, the resend row and the progress layout, and finally
 * runs the included binding's own pending work.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.utils.widget.OTPView;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.leave.OtpConfirmationFragmentVM;

public final class OtpConfirmationFragmentBinding extends OtpConfirmationBaseBinding {

    /**
     * There are nine slots: 0 is the root, 1 to 3 are tagged views, 4 holds the included
     * layout_progress_small binding placed inside slot 0, and 5 to 8 are views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =
    new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"layout_progress_small"}, new int[]{4}, new int[]{R.layout.layout_progress_small});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.otp_view, 6);
        sViewsWithIds.put(R.id.tv_resend_otp, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
    }
    // views
    public final LinearLayout mboundView2;
    /**
     * Binding of the included progress layout; executeBindings pushes viewModel.layoutProgress
     * into it.
     */
    public final ProgressBaseBinding progressLayout;
    public final TextView otpErrorText;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x10.
     */
    public long dirtyFlags = -1L;

    public OtpConfirmationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OtpConfirmationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[8], (AppCompatButton) bindings[3],
                (OTPView) bindings[6], (TextView) bindings[7]);
        this.btnYes.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressLayout = (ProgressBaseBinding) bindings[4];
        // Makes this binding the container of the included one, so the included layout's rebind
        // requests go through this binding.
        setContainedBinding(this.progressLayout);
        this.otpErrorText = (TextView) bindings[1];
        this.otpErrorText.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so its views are rebuilt together with this
        // one.
        progressLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending work here.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is otpCode,
        // 1 is canResend and 2 is isLoading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtpCode((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCanResend((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtpCode(ObservableField<String> ViewModelOtpCode, int fieldId) {
        // ObservableField and ObservableBoolean report value changes with BR._all, and returning
        // true tells the framework to schedule a rebind; any other id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanResend(ObservableBoolean ViewModelCanResend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OtpConfirmationFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(OtpConfirmationFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during the pass mark the next
            // pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelOtpCodeGet = null;
        LayoutProgressVM viewModelLayoutProgress = null;
        Drawable viewModelIsLoadingBackgroundPrimaryBackgroundGrey = null;
        int viewModelCanResendViewVISIBLEViewGONE = 0;
        int viewModelCanResendViewGONEViewVISIBLE = 0;
        boolean viewModelCanResendGet = false;
        boolean viewModelIsLoadingGet = false;
        OtpConfirmationFragmentVM viewModel = this.viewModel;
        ObservableBoolean viewModelCanResend = null;
        ObservableBoolean viewModelIsLoading = null;
        ObservableField<String> viewModelOtpCode = null;

        // 0x1f is the union of all five bits. Each block below tests its own bit together with 0x8
        // and 0x10, because a new view model or a full refresh invalidates everything the block
        // read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.otpCode
                            viewModelOtpCode = viewModel.otpCode;
                        }
                        // Moves listener slot 0 onto the current otpCode field and drops the old
                        // one; with a null view model the slot is unregistered.
                        updateRegistration(0, viewModelOtpCode);


                        if (viewModelOtpCode != null) {
                            // read viewModel.otpCode.get()
                            viewModelOtpCodeGet = viewModelOtpCode.get();
                        }
            }
            // Example: canResend.set(true) leaves bit 0x2. Since 0x2 & 0x19 is 0, otpCode is
            // skipped; since 0x2 & 0x1a is 0x2, this block runs and gives VISIBLE for the error
            // text and GONE for the row in mboundView2.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canResend
                            viewModelCanResend = viewModel.canResend;
                        }
                        updateRegistration(1, viewModelCanResend);


                        if (viewModelCanResend != null) {
                            // read viewModel.canResend.get()
                            viewModelCanResendGet = viewModelCanResend.get();
                        }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelCanResendGet) {
                            dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                        // read viewModel.canResend.get() ? View.VISIBLE : View.GONE
                        viewModelCanResendViewVISIBLEViewGONE = ((viewModelCanResendGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.canResend.get() ? View.GONE : View.VISIBLE
                        viewModelCanResendViewGONEViewVISIBLE = ((viewModelCanResendGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // layoutProgress is a plain field, not an observable, so it is reread only on a new
            // view model or a full refresh (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.layoutProgress
                            viewModelLayoutProgress = viewModel.layoutProgress;
                        }
            }
            // With a null view model or a null isLoading, viewModelIsLoadingGet stays false and
            // the grey background is chosen.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isLoading;
                        }
                        updateRegistration(2, viewModelIsLoading);


                        if (viewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            viewModelIsLoadingGet = viewModelIsLoading.get();
                        }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                        // read viewModel.isLoading.get() ? @drawable/background_primary : @drawable/background_grey
                        viewModelIsLoadingBackgroundPrimaryBackgroundGrey = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnYes.getContext(), ((viewModelIsLoadingGet) ? (R.drawable.background_primary) : (R.drawable.background_grey)));
            }
        }
        // The button's enabled state and background both follow isLoading: true gives an enabled
        // button with background_primary, and false gives a disabled one with background_grey.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.btnYes.setEnabled(viewModelIsLoadingGet);
            this.btnYes.setBackground(viewModelIsLoadingBackgroundPrimaryBackgroundGrey);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Hands the included binding its view model; the executeBindingsOn call below applies
            // it in the same pass.
            this.progressLayout.setViewModel(viewModelLayoutProgress);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // otpErrorText receives the otpCode value, which is null when the view model or the
            // field is null.
            v0.c.c(this.otpErrorText, viewModelOtpCodeGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The two visibilities are opposites, so exactly one of otpErrorText and mboundView2
            // is shown.
            this.otpErrorText.setVisibility(viewModelCanResendViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelCanResendViewGONEViewVISIBLE);
        }
        // Runs the included binding's pending bindings after this binding has updated that
        // binding's view model.
        executeBindingsOn(this.progressLayout);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.otpCode
        flag 1 (0x2L): viewModel.canResend
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
