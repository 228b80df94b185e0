/*
 * Binds a forgot-password bottom sheet layout to a ForgetPasswordFragmentVM. The email field is
 * kept in sync with vm.email in both directions. The two buttons get click listeners that either
 * close the sheet or submit the email, and an included small progress layout is bound to
 * vm.progress. Pending work is tracked in mDirtyFlags: bit 1 means the email field changed, bit 2
 * means the view model was replaced, and bit 4 means full invalidation. Setters and field
 * callbacks set these bits under the object lock, and executeBindings reads and clears them before
 * it touches any view. Submitting checks the email and the network, shows progress, and subscribes
 * success and error handlers to the forgotPassword request.
 */
package com.velnetia.talbevan.databinding;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.databinding.ForgetPasswordBaseBinding;
import app.databinding.ProgressBaseBinding;
import app.login.ForgotPasswordErrorHandler;
import app.login.ForgotPasswordSuccessHandler;
import app.util.AppUtils;

import binding.TextBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnetia.talbevan.model.login.ForgotPasswordResponse;
import com.velnetia.talbevan.model.login.LoginResponse;
import com.velnetia.talbevan.network.CAApiService;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.login.ForgetPasswordFragmentVM;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import java.util.HashMap;
import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import kotlin.text.StringsKt;

public final class BottomsheetForgotPasswordBindingImpl extends ForgetPasswordBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily in executeBindings and then reused, so each rebind only repoints its
     * viewModel field instead of allocating a new listener; submitClickListener follows the same
     * pattern.
     */
    public OnClickListenerImpl cancelClickListener;
    public OnClickListenerImpl1 submitClickListener;
    /**
     * Installed on etEmail; on each text change it reads the text and writes it into vm.email, but
     * only when both the view model and its email field are non-null, so typing before a view
     * model is bound is not stored.
     */
    public InverseBindingListener emailInputandroidTextAttrChanged;
    public long mDirtyFlags;
    public final ProgressBaseBinding progressBinding;

    static {

        // The bindings array has 9 slots, and slot 4 holds the included layout_progress_small
        // binding attached under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_progress_small"}, new int[]{4}, new int[]{com.velnetia.talbevan.R.layout.layout_progress_small});

        // Views that have ids but no expressions map to slots 5 to 8; the constructor casts them
        // to their view types and keeps no field for them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velnetia.talbevan.R.id.tv_title, 5);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.tv_enter_email, 6);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.tilEmpId, 7);
        sViewsWithIds.put(com.velnetia.talbevan.R.id.ll_actions, 8);
    }

    public BottomsheetForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private BottomsheetForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 1 become btnReset, btnSubmit and etEmail in the base binding.
        super(bindingComponent, root, (Button) bindings[2], (Button) bindings[3], (TextInputEditText) bindings[1]);
        // Writes the text typed into the email field back to the view model
        emailInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextBindingAdapter.getTextString(etEmail);
                ForgetPasswordFragmentVM vm = viewModel;
                boolean bool = vm != null;
                if (bool) {
                    ObservableField<String> emailInObservable = vm.email;
                    boolean hasField = emailInObservable != null;
                    if (hasField) {
                        emailInObservable.set(text);
                    }
                }
            }
        };
        // -1 marks every bit dirty, but the invalidateAll call at the end of the constructor
        // replaces it with 4.
        this.mDirtyFlags = -1L;
        LinearLayout actionsLayout = (LinearLayout) bindings[8];
        TextInputLayout emailLayout = (TextInputLayout) bindings[7];
        TextView enterEmailText = (TextView) bindings[6];
        TextView titleText = (TextView) bindings[5];
        this.btnReset.setTag(null);
        this.btnSubmit.setTag(null);
        this.etEmail.setTag(null);
        FrameLayout tag = (FrameLayout) bindings[0];
        tag.setTag(null);
        ProgressBaseBinding tmp = (ProgressBaseBinding) bindings[4];
        this.progressBinding = tmp;
        // The included progress binding is registered as contained, so it is tied to this
        // binding's lifecycle and rebinding.
        if (tmp != null) {
            setContainedBinding(tmp);
        }
        root.setTag(com.velnetia.talbevan.R.id.dataBinding, this);
        // Must run after progressBinding is assigned, because invalidateAll also calls
        // progressBinding.invalidateAll.
        invalidateAll();
    }

    @Override
    public final void setViewModel(ForgetPasswordFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings reattach both click listeners, rebind the
            // progress view model and re-register vm.email.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any ForgetPasswordFragmentVM is accepted whatever variableId is passed; other objects
        // leave the binding unchanged and return false.
        if (variable instanceof ForgetPasswordFragmentVM) {
            setViewModel((ForgetPasswordFragmentVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        ForgetPasswordFragmentVM vm = null;
        OnClickListenerImpl cancelListener = null;
        OnClickListenerImpl1 submitListener = null;
        LayoutProgressVM vmProgressGet = null;
        String vmEmailGet = null;
        // Copying and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        vm = this.viewModel;
        ObservableField vmEmailField = null;

        long dirtyFlagsAndBinding = dirtyFlags & 7L;
        if (dirtyFlagsAndBinding != 0L) {
            // Listeners are prepared only for bits 2 or 4 with a non-null view model; otherwise
            // they stay null, and when bits 2 or 4 are set the buttons then get null listeners,
            // which removes any earlier ones.
            if ((dirtyFlags & 6L) != 0L && vm != null) {
                cancelListener = this.cancelClickListener;
                if (cancelListener == null) {
                    cancelListener = new OnClickListenerImpl();
                    this.cancelClickListener = cancelListener;
                }
                cancelListener.viewModel = vm;

                vmProgressGet = vm.progress;

                submitListener = this.submitClickListener;
                if (submitListener == null) {
                    submitListener = new OnClickListenerImpl1();
                    this.submitClickListener = submitListener;
                }
                submitListener.viewModel = vm;
            }

            if (vm != null) {
                vmEmailField = vm.email;
            }
            // Registration slot 0 observes vm.email, so its changes arrive in onFieldChange with
            // localFieldId 0; passing null drops any earlier registration.
            this.updateRegistration(0, vmEmailField);

            vmEmailGet = vmEmailField != null ? (String) vmEmailField.get() : null;
        }

        // Example: flags 1 (email changed only) gives 1 & 6 = 0, so only the text is refreshed;
        // flags 2 gives 2 & 6 = 2, so listeners and progress are rebound too.
        if ((dirtyFlags & 6L) != 0L) {
            this.btnReset.setOnClickListener(cancelListener);
            this.btnSubmit.setOnClickListener(submitListener);
            this.progressBinding.setViewModel(vmProgressGet);
        }
        if ((dirtyFlagsAndBinding) != 0L) {
            TextBindingAdapter.setText(this.etEmail, vmEmailGet);
        }
        // Only invalidateAll sets bit 4, so the text watcher is attached on full invalidation, not
        // on every email change.
        if ((dirtyFlags & 4L) != 0L) {

            TextBindingAdapter.setTextWatcher(this.etEmail, this.emailInputandroidTextAttrChanged);

        }
        // The included progress binding runs its own pending bindings right after this binding's.
        executeBindingsOn(this.progressBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included progress layout also counts, even when this binding's own
        // flags are clear.
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object mObjectReference, int mFieldId) {
        if (localFieldId != 0) {
            return false;
        }

        ObservableField vmEmailField = (ObservableField) mObjectReference;
        {
            return this.onChangeViewmodelEmail(vmEmailField, mFieldId);
        }
    }

    private boolean onChangeViewmodelEmail(ObservableField vmEmailField, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that id marks the email as
        // changed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, but 4 alone is non-zero under every mask
            // checked (7, 6 and 4), so the whole layout is rebound.
            this.mDirtyFlags = 4L;
        }
        this.progressBinding.invalidateAll();
        this.requestRebind();
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        public ForgetPasswordFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            ForgetPasswordFragmentVM viewModel = this.viewModel;
            // The listener only gets a view model in executeBindings when one is bound, so this
            // throws NullPointerException only if the field is still null.
            Objects.requireNonNull(viewModel);
            CharSequence email = viewModel.email.get();
            // The empty-email check runs first, so an empty field never reaches the network check;
            // this branch passes the alert_empty_email_msg string, the application, 12 and a
            // main-looper handler to c.j.
            if (email == null || email.length() == 0) {
                Application application = viewModel.application;
                android.support.v4.media.c.j(application.getString(com.velnetia.talbevan.R.string.alert_empty_email_msg), application, 12,
                        new Handler(Looper.getMainLooper()));
            } else if (!AppUtils.INSTANCE.isNetworkAvailable(viewModel.application)) {
                Application application = viewModel.application;
                android.support.v4.media.c.j(application.getString(com.velnetia.talbevan.R.string.no_internet), application, 12,
                        new Handler(Looper.getMainLooper()));
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("userName", StringsKt.trim((CharSequence) String.valueOf(viewModel.email.get())).toString());
                // 0 is View.VISIBLE, so the progress layout is shown before the request starts.
                viewModel.progress.getVisibility().set(0);
                Observable<LoginResponse<ForgotPasswordResponse>> request = CAApiService.ServiceProvider.INSTANCE.getInstance(viewModel.application).forgotPassword(map);
                // The request runs on the scheduler from AppUtils, and results are delivered on
                // the Android main thread, where the handlers can update the view model.
                Observable scheduledRequest = request.subscribeOn(AppUtils.INSTANCE.getScheduler()).observeOn(AndroidSchedulers.mainThread());
                ForgotPasswordSuccessHandler successHandler = new ForgotPasswordSuccessHandler<>(viewModel);
                ForgotPasswordErrorHandler errorHandler = new ForgotPasswordErrorHandler<>(viewModel);
                // Success and error go to the two handlers, which both receive the view model;
                // completion and subscription callbacks are RxJava's empty no-ops.
                LambdaObserver observer = new LambdaObserver<>(successHandler, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                scheduledRequest.subscribe(observer);
                try {
                    new xa.a_2<>().a(observer);
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public ForgetPasswordFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            ForgetPasswordFragmentVM viewModel = this.viewModel;
            Objects.requireNonNull(viewModel);
            // Cancel does nothing but set closeSheet to true for whoever observes it.
            viewModel.closeSheet.setValue(Boolean.TRUE);
        }
    }
}
