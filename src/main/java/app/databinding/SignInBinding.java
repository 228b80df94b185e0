/*
 * Two-way binds the sign-in form. The email and password inputs mirror the view model's observable
 * strings, and an included progress layout receives the view model's progress object. Setting the
 * view model sets bit 0x4, and executeBindings then reads both strings, registers them and writes
 * them to the inputs. On a full refresh it also attaches watchers that copy typed text back into
 * the same fields. The included binding is invalidated, checked and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.TextBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.login.SignInVM;

public final class SignInBinding extends SignInFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root frame, 1 and 2 are the tagged inputs, 3 is the included
        // progress layout, and 4 to 7 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the root in slot 0 includes the progress layout, whose binding is placed
        // in slot 3.
        sIncludes.setIncludes(0,
            new String[] {"layout_progress_base"},
            new int[] {3},
            new int[] {R.layout.layout_progress_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilEmpId, 4);
        sViewsWithIds.put(R.id.til_password, 5);
        sViewsWithIds.put(R.id.forget_password, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public final LayoutProgressBinding mboundView3;

    public SignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the login button, both inputs and the forgotten-password text. The two
        // input layouts are only looked up.
        super(bindingComponent, root, (Button) bindings[7], (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[2], (TextView) bindings[6]);
        TextInputLayout tilEmpId = (TextInputLayout) bindings[4];
        TextInputLayout tilPassword = (TextInputLayout) bindings[5];
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView3 = (LayoutProgressBinding) bindings[3];
        // Makes the progress binding a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh also reaches the progress layout.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending work for this binding.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SignInVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is email and id 1 is password, matching the registrations in executeBindings.
        // Each handler sets its bit only for field id 0, the whole-value change sent by set().
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(com.velnetia.talbevan.viewmodel.login.SignInVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers with property id 7, then schedules the rebind that reads the new view
        // model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelEmailGet = null;
        com.velnetia.talbevan.viewmodel.common.LayoutProgressVM viewModelPRogress = null;
        com.velnetia.talbevan.viewmodel.login.SignInVM viewModel = this.viewModel;
        java.lang.String viewModelPasswordGet = null;
        ObservableField<String> viewModelEmail = null;
        ObservableField<String> viewModelPassword = null;

        // Mask 0xf matches any bit. Mask 0xd is email, view model and full refresh, and 0xe is
        // password with the same two.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.email;
                }
                updateRegistration(0, viewModelEmail);
                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            // Progress is read only for a new view model or a full refresh (0xc). It is not
            // registered, so later changes to it are not watched here.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelPRogress = viewModel.progress;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(1, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        // When the user types, the email watcher sets viewModel.email, which sets bit 0x1. The
        // next pass then writes that value back to the input through TextBindingAdapter.setText.
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapter.setText(this.emailInput, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are attached only on a full refresh. They look up the current view model
            // whenever the text changes, so a new view model needs no new watcher.
            TextBindingAdapter.setTextWatcher(this.emailInput, usernameListener);
            TextBindingAdapter.setTextWatcher(this.passwordInput, passwordListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null view model passes null progress to the included layout.
            this.mboundView3.setViewModel(viewModelPRogress);
        }
        // Runs the included binding's pending work in the same pass, after its view model has been
        // set.
        executeBindingsOn(mboundView3);
    }

    /**
     * Copies the email input's text into viewModel.email, and does nothing when the view model or
     * its email field is null. Field initializers run before the constructor body, so this
     * listener exists before the first full refresh attaches it.
     */
    public InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextBindingAdapter.getTextString(emailInput);
            // viewModel
            com.velnetia.talbevan.viewmodel.login.SignInVM viewModel = SignInBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the email listener, copying the password input's text into viewModel.password.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextBindingAdapter.getTextString(passwordInput);
            // viewModel
            com.velnetia.talbevan.viewmodel.login.SignInVM viewModel = SignInBinding.this.viewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
