/*
 * Binds one profile row, a container with two texts, to a CalendarViewModel whose primary and
 * secondary ObservableFields hold strings. setViewModel stores the model and marks bit 2.
 * executeBindings rereads the needed fields, registers a listener on each, and writes their
 * values. A later set on either field comes back through onFieldChange as its own bit, so only
 * that text is redone on the next pass.
 */
package app.databinding;

import com.velnetia.talbevan.BR;

import android.view.View;

import binding.TextBindingAdapter;
import retrofit.rxjava.CalendarViewModel;

public final class ProfileFieldBinding extends EmployeeInfoBinding {

    // Bits 0-1: observed fields, bit 2: viewModel, bit 3: full rebind.
    public long mDirtyFlags = -1L;

    public ProfileFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No views are mapped by id. The three slots are the container (0) and the two text views
        // (1 and 2).
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ProfileFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is a full rebind. It falls in both the 0xd and 0xe masks, so the
                // next pass rereads both fields.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(CalendarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CalendarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the primary field and slot 1 the secondary, matching the updateRegistration
        // indices in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPrimary(androidx.databinding.ObservableField<java.lang.String> viewModelPrimary, int fieldId) {
        // An ObservableField notifies with fieldId 0 on set, so each new primary value marks bit
        // 0.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondary(androidx.databinding.ObservableField<java.lang.String> viewModelSecondary, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPrimaryValue = null;
        CalendarViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrimary = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondary = null;
        java.lang.String viewModelSecondaryValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: a primary change, a new viewModel or a full rebind. For
            // example, primary.set alone leaves 0x1, which passes this test and fails the 0xe one,
            // so only secondText changes.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.primary
                        viewModelPrimary = (androidx.databinding.ObservableField<java.lang.String>) viewModel.primary;
                    }
                    // Moves the slot-0 listener onto the current field, or drops it when the field
                    // or viewModel is null. A field replaced inside the viewModel is picked up
                    // only when this line runs again.
                    updateRegistration(0, viewModelPrimary);


                    if (viewModelPrimary != null) {
                        // read viewModel.primary.value
                        viewModelPrimaryValue = viewModelPrimary.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.secondary
                        viewModelSecondary = (androidx.databinding.ObservableField<java.lang.String>) viewModel.secondary;
                    }
                    updateRegistration(1, viewModelSecondary);


                    if (viewModelSecondary != null) {
                        // read viewModel.secondary.value
                        viewModelSecondaryValue = viewModelSecondary.get();
                    }
            }
        }
        // The values cross over: the secondary value goes to firstText and the primary value goes
        // to secondText. A null field or a null viewModel writes null text.
        if ((dirtyFlags & 0xeL) != 0) {

            TextBindingAdapter.setText(this.firstText, viewModelSecondaryValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextBindingAdapter.setText(this.secondText, viewModelPrimaryValue);
        }
    }
}
