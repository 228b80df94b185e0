/*
 * Binds a calendar header layout to a CalendarViewModel: the label shows vm.secondary, and clicks
 * on the icon are forwarded to the view model's listener as an OnCalendarClickListener. In
 * mDirtyFlags, bit 1 means the secondary field changed, bit 2 means a new info object and bit 4
 * means full invalidation. The label is refreshed for any bit, while the click listener is rebuilt
 * only for bits 2 or 4.
 */
package com.velnetia.talbevan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.TextBindingAdapter;

import retrofit.rxjava.CalendarViewModel;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.callbacks.OnCalendarClickListener;

import app.databinding.ImageTextBinding;

import java.util.Objects;

public final class LayoutCalendarHeaderBindingImpl extends ImageTextBinding {
    public OnClickListenerImpl mClickListener;
    public long mDirtyFlags;

    public LayoutCalendarHeaderBindingImpl(DataBindingComponent boundView, View root) {
        // No id-only views are passed, so each of the 3 slots comes from the layout's binding
        // tags.
        this(boundView, root, ViewDataBinding.mapBindings(boundView, root, 3, null, null));
    }

    private LayoutCalendarHeaderBindingImpl(DataBindingComponent boundView, View root, Object[] bindings) {
        // Slot 2 becomes icon and slot 1 becomes label in the base binding; slot 0 is the root
        // ConstraintLayout.
        super(boundView, root, (ImageView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        ConstraintLayout tmp1 = (ConstraintLayout) bindings[0];
        tmp1.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the BR.info id is accepted, and the cast throws ClassCastException for any other
        // object type.
        if (BR.info == variableId) {
            setInfo((CalendarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object mObjectReference, int mFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeInfoSecondary((ObservableField) mObjectReference, mFieldId);

    }

    private boolean onChangeInfoSecondary(ObservableField infoSecondaryField, int fieldId) {

        // Only field id 0, which ObservableField.set uses, marks the secondary text dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void setInfo(CalendarViewModel viewModel) {
        this.info = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;

        }

        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        CalendarViewModel vm = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String vmInfoGetSecondary = null;
        vm = this.info;
        OnClickListenerImpl tmp = null;

        long dirtyFlagsAndBinding = dirtyFlags & 7L;
        if (dirtyFlagsAndBinding != 0L) {

            // Example: flags 1 (secondary changed only) gives 1 & 6 = 0, so the existing listener
            // is kept and only the label is refreshed.
            if ((dirtyFlags & 6L) != 0L && vm != null) {

                tmp = this.mClickListener;
                if (tmp == null) {
                    tmp = new OnClickListenerImpl();
                    this.mClickListener = tmp;
                }
                tmp.viewModel = vm;

            }
            ObservableField infoSecondaryField = null;

            boolean mInstance = vm != null;
            if (mInstance) {
                infoSecondaryField = (ObservableField) vm.secondary;
            }
            // Registration slot 0 watches vm.secondary, so its changes reach onFieldChange with
            // localFieldId 0; null drops any earlier registration.
            this.updateRegistration(0, infoSecondaryField);
            if (infoSecondaryField != null) {

                vmInfoGetSecondary = (String) infoSecondaryField.get();
            }

        }

        // With a null info object, tmp stays null and the icon's listener is removed.
        if ((dirtyFlags & 6L) != 0L) {
            this.icon.setOnClickListener(tmp);
        }
        if ((dirtyFlagsAndBinding) != 0L) {
            TextBindingAdapter.setText(this.label, vmInfoGetSecondary);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, and 4 is non-zero under both masks 7 and 6,
            // so the label and listener are both rebound.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public CalendarViewModel viewModel;

        @Override
        public void onClick(View view) {
            CalendarViewModel viewModel = this.viewModel;
            // After the null check, the listener field is cast, which throws ClassCastException if
            // it is not an OnCalendarClickListener; the clicked view is passed through unchanged.
            Objects.requireNonNull(viewModel);
            ((OnCalendarClickListener) viewModel.listener).onCalendarClick(view);
        }
    }

}
