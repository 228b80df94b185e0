/*
 * Binds a ProfileVM to the profile form. Four text inputs show firstName, lastName, email and
 * phoneNumber and write edits back through InverseBindingListener fields that text watchers call.
 * The profileEditable LiveData shows or hides the save button and title, and two included layouts
 * get the header and progress view models. Changes set bits in mDirtyFlags: 1 profileEditable, 2
 * lastName, 4 firstName, 16 email, 32 phoneNumber, 64 view model replaced and 128 full refresh.
 * executeBindings clears them under the lock and refreshes only the matching views, then runs the
 * header and progress bindings on every pass.
 */
package com.velnetia.talbevan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.utils.widget.CircleImageView;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.profile.ProfileVM;

import app.databinding.LayoutHeaderBinding;
import app.databinding.LayoutProgressBinding;
import app.databinding.ProfileBaseBinding;

import binding.TextBindingAdapter;

import app.viewmodel.ListItemViewModel;

public final class ActivityProfileBindingImpl extends ProfileBaseBinding {

    /**
     * Eleven slots. The root, slot 0, hosts the header and progress includes, and their bindings
     * land in slots 7 and 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 9 and 10 hold views without expressions. Only slot 10, the profile image, goes to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first pass with a view model and reused. executeBindings repoints its
     * viewModel field whenever bit 64 or 128 is pending.
     */
    public OnClickListenerImpl mViewModelOnSubmitClickAndroidViewViewOnClickListener;
    /**
     * Each listener reads one input and writes one field. The pairings are tietAddress to
     * firstName, tietEmail to lastName, tietName to email and tietMobile to phoneNumber, which
     * match the setText calls in executeBindings, so each field round-trips through a single
     * input.
     */
    public InverseBindingListener nameInputListener;
    public InverseBindingListener emailInputListener;
    public InverseBindingListener phoneInputListener;
    public InverseBindingListener addressInputListener;
    /**
     * Every read and write of this field happens inside synchronized(this). This keeps bits set by
     * onFieldChange from being lost when executeBindings clears the field.
     */
    public long mDirtyFlags;
    /**
     * Binding of the included progress layout, taken from slot 8.
     */
    public final LayoutProgressBinding mboundView11;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_common_header", "layout_progress_base"}, new int[]{7, 8}, new int[]{R.layout.layout_common_header, R.layout.layout_progress_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlAddImage, 9);
        sViewsWithIds.put(R.id.civProfileImage, 10);
    }

    public ActivityProfileBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[6], (CircleImageView) bindings[10], (LayoutHeaderBinding) bindings[7], (TextInputEditText) bindings[2], (TextInputEditText) bindings[3], (TextInputEditText) bindings[5], (TextInputEditText) bindings[4], (TextView) bindings[1]);
        // Two-way binding: copy the edited text back into the view model.
        this.nameInputListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String addressInputStringNameTextToStrin = TextBindingAdapter.getTextString(ActivityProfileBindingImpl.this.tietAddress);
                ProfileVM viewModel = ActivityProfileBindingImpl.this.viewModel;
                // The listener does nothing when the view model or its field is null, so typing
                // before setViewModel is not stored anywhere.
                if ((viewModel != null) != false) {
                    ObservableField<String> firstName = viewModel.firstName;
                    if ((firstName != null) != false) {
                        firstName.set(addressInputStringNameTextToStrin);
                    }
                }
            }
        };
        this.emailInputListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String addressInputStringNameTextToStrin = TextBindingAdapter.getTextString(ActivityProfileBindingImpl.this.tietEmail);
                ProfileVM viewModel = ActivityProfileBindingImpl.this.viewModel;
                if ((viewModel != null) != false) {
                    ObservableField<String> lastName = viewModel.lastName;
                    if ((lastName != null) != false) {
                        lastName.set(addressInputStringNameTextToStrin);
                    }
                }
            }
        };
        this.phoneInputListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String addressInputStringNameTextToStrin = TextBindingAdapter.getTextString(ActivityProfileBindingImpl.this.tietName);
                ProfileVM viewModel = ActivityProfileBindingImpl.this.viewModel;
                if ((viewModel != null) != false) {
                    ObservableField<String> email = viewModel.email;
                    if ((email != null) != false) {
                        email.set(addressInputStringNameTextToStrin);
                    }
                }
            }
        };
        this.addressInputListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String addressInputStringNameTextToStrin = TextBindingAdapter.getTextString(ActivityProfileBindingImpl.this.tietMobile);
                ProfileVM viewModel = ActivityProfileBindingImpl.this.viewModel;
                if ((viewModel != null) != false) {
                    ObservableField<String> phoneNumber = viewModel.phoneNumber;
                    if ((phoneNumber != null) != false) {
                        phoneNumber.set(addressInputStringNameTextToStrin);
                    }
                }
            }
        };
        // invalidateAll() at the end of the constructor replaces this value with the full-refresh bit.
        this.mDirtyFlags = -1;
        this.btnSave.setTag(null);
        // The header include is registered as contained only if it was found.
        ViewDataBinding headerBinding = this.headerBinding;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        this.tietAddress.setTag(null);
        this.tietEmail.setTag(null);
        this.tietName.setTag(null);
        this.tietMobile.setTag(null);
        this.titleText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView11 = (LayoutProgressBinding) bindings[8];
        if (this.mboundView11 != null) {
            setContainedBinding(this.mboundView11);
        }
        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Starts with a full refresh so the first executeBindings sets every view and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        z = true;
                    }
                }
                return z;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                        z = true;
                    }
                }
                return z;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                        z = true;
                    }
                }
                return z;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                        z = true;
                    }
                }
                return z;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                        z = true;
                    }
                }
                return z;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                        z = true;
                    }
                }
                return z;
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(ProfileVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProfileVM viewModel = this.viewModel;
        int vmProfileEditableBooleanVmPr1 = 0;
        String viewModelLastNameGet = null;
        String viewModelFirstNameGet = null;
        String viewModelEmailGet = null;
        String viewModelPhoneNumberGet = null;
        LayoutProgressVM viewModelLayoutProgress = null;
        OnClickListenerImpl viewModelOnSubmitClickAndroidViewViewOnClickListener = null;
        ListItemViewModel viewModelHeader = null;
        // 247 is 128|64|32|16|4|2|1, so no view model reads happen when none of those bits is
        // pending.
        if ((247 & dirtyFlags) != 0) {
            long j4 = dirtyFlags & 193;
            if (j4 != 0) {
                LiveData<Boolean> profileEditable = null;
                if (viewModel != null) {
                    profileEditable = viewModel.profileEditable;
                }
                // Flagged as a LiveData registration while the observer is registered.
                updateLiveDataRegistration(0, profileEditable);
                // safeUnbox turns a null LiveData, or a null value inside it, into false.
                boolean vmProfileEditableBooleanVmPr = ViewDataBinding.safeUnbox(profileEditable != null ? (Boolean) profileEditable.getValue() : null);
                if (j4 != 0) {
                    dirtyFlags |= vmProfileEditableBooleanVmPr ? 512 : 256;
                }
                // Not editable gives 8, View.GONE, for both the save button and the title.
                // Editable keeps 0, View.VISIBLE. For example, a LiveData holding null reads as
                // false, so both views are hidden.
                if (!vmProfileEditableBooleanVmPr) {
                    vmProfileEditableBooleanVmPr1 = 8;
                }
            }
            if ((194 & dirtyFlags) != 0) {
                ObservableField<String> observableField = null;
                if (viewModel != null) {
                    observableField = viewModel.lastName;
                }
                updateRegistration(1, observableField);
                if (observableField != null) {
                    viewModelLastNameGet = observableField.get();
                }
            }
            if ((196 & dirtyFlags) != 0) {
                ObservableField<String> observableField2 = null;
                if (viewModel != null) {
                    observableField2 = viewModel.firstName;
                }
                updateRegistration(2, observableField2);
                if (observableField2 != null) {
                    viewModelFirstNameGet = observableField2.get();
                }
            }
            if ((208 & dirtyFlags) != 0) {
                ObservableField<String> observableField3 = null;
                if (viewModel != null) {
                    observableField3 = viewModel.email;
                }
                updateRegistration(4, observableField3);
                if (observableField3 != null) {
                    viewModelEmailGet = observableField3.get();
                }
            }
            // The progress view model, header and click listener come only from a non-null view
            // model. Otherwise null is passed to the button, the header binding and the progress
            // binding.
            if ((192 & dirtyFlags) != 0 && viewModel != null) {
                viewModelLayoutProgress = viewModel.layoutProgress;
                OnClickListenerImpl onClickListenerImpl = this.mViewModelOnSubmitClickAndroidViewViewOnClickListener;
                if (onClickListenerImpl == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    this.mViewModelOnSubmitClickAndroidViewViewOnClickListener = onClickListenerImpl;
                }
                onClickListenerImpl.viewModel = viewModel;
                viewModelOnSubmitClickAndroidViewViewOnClickListener = onClickListenerImpl;
                viewModelHeader = viewModel.Header;
            }
            if ((224 & dirtyFlags) != 0) {
                ObservableField<String> observableField4 = null;
                if (viewModel != null) {
                    observableField4 = viewModel.phoneNumber;
                }
                updateRegistration(5, observableField4);
                if (observableField4 != null) {
                    viewModelPhoneNumberGet = observableField4.get();
                }
            }
        }
        if ((192 & dirtyFlags) != 0) {
            this.btnSave.setOnClickListener(viewModelOnSubmitClickAndroidViewViewOnClickListener);
            this.headerBinding.setVm(viewModelHeader);
            this.mboundView11.setViewModel(viewModelLayoutProgress);
        }
        if ((193 & dirtyFlags) != 0) {
            this.btnSave.setVisibility(vmProfileEditableBooleanVmPr1);
            this.titleText.setVisibility(vmProfileEditableBooleanVmPr1);
        }
        if ((196 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.tietAddress, viewModelFirstNameGet);
        }
        // Only invalidateAll sets bit 128, so the watchers are attached on full refreshes and not
        // when setViewModel swaps the model. The listeners read this.viewModel at call time, so
        // they still write into the newest model.
        if ((dirtyFlags & 128) != 0) {
            TextBindingAdapter.setTextWatcher(this.tietAddress, this.nameInputListener);
            TextBindingAdapter.setTextWatcher(this.tietEmail, this.emailInputListener);
            TextBindingAdapter.setTextWatcher(this.tietName, this.phoneInputListener);
            TextBindingAdapter.setTextWatcher(this.tietMobile, this.addressInputListener);
        }
        if ((194 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.tietEmail, viewModelLastNameGet);
        }
        if ((208 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.tietName, viewModelEmailGet);
        }
        if ((224 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.tietMobile, viewModelPhoneNumberGet);
        }
        // The included bindings run after this binding on every pass, even when no bit here was
        // pending.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.mboundView11);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        this.headerBinding.invalidateAll();
        this.mboundView11.invalidateAll();
        requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public ProfileVM viewModel;

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onSubmitClick. viewModel is set by executeBindings
            // before this listener is attached to the save button.
            this.viewModel.onSubmitClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ProfileVM) {
            setViewModel((ProfileVM) variable);
            return true;
        }
        return false;
    }
}
