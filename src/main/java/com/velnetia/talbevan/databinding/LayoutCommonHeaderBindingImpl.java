/*
 * Binds a ListItemViewModel to a header made of a label, an icon and a root RelativeLayout.
 * Setters and field-change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and pushes only the
 * affected values to the views. The title ObservableField is registered in slot 0, so its changes
 * come back through onFieldChange. The icon's click listener is one reused instance that is
 * pointed at whichever vm is current.
 */
package com.velnetia.talbevan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;

import app.databinding.LayoutHeaderBinding;
import app.viewmodel.ListItemViewModel;

import a6.e_2;

import binding.TextBindingAdapter;

import java.util.Objects;

public final class LayoutCommonHeaderBindingImpl extends LayoutHeaderBinding {

    /**
     * Kept between bindings so that a new vm does not create a new listener; only its viewModel
     * field is swapped.
     */
    public OnClickListenerImpl clickListener;
    // Dirty bits: 1 = vm title changed, 2 = vm replaced, 4 = full rebind
    public long mDirtyFlags = -1L;

    public LayoutCommonHeaderBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private LayoutCommonHeaderBindingImpl(final DataBindingComponent component, final View view, final Object[] l) {
        // mapBindings found 3 views: index 0 is the root, 1 the icon image and 2 the label text,
        // passed in the order the super constructor expects.
        super(component, view, (TextView) l[2], (ImageView) l[1], (RelativeLayout) l[0]);
        this.tvLabel.setTag(null);
        this.ivIcon.setTag(null);
        this.layoutRoot.setTag(null);
        // Tagging the root view with this binding lets the binding be looked up again from the
        // view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Only propertyId 0 marks the title dirty; any other id is ignored and reported as not
     * handled.
     */
    private boolean onChangeVmTitle(final ObservableField field, final int propertyId) {
        if (propertyId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than BR.vm returns false, so the caller knows the value was not
        // applied.
        if (BR.vm == variableId) {
            setVm((ListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int index, final Object object, final int n) {
        // Index 0 is the slot that executeBindings registers the title field under; no other slot
        // is registered in this class.
        switch (index) {
            case 0: {
                return this.onChangeVmTitle((androidx.databinding.ObservableField) object, n);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setVm(final ListItemViewModel mVm) {
        this.vm = mVm;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        ObservableField observableField = null;
        long n = 0L;
        synchronized (this) {
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ListItemViewModel mVm = this.vm;
        String s = null;
        // Mask 7 covers the title, vm and full-rebind bits. For example, a title-only change gives
        // n = 1, so the label is rewritten while the mask-6 listener step is skipped.
        final long n2 = n & 0x7L;
        OnClickListenerImpl clickListener = null;
        resolveListener:
        {
            if (n2 != 0L) {
                if (mVm != null) {
                    observableField = mVm.getTitle();
                }
                // Runs even when the field is null, so slot 0 follows the current vm's title and
                // stops following a replaced one.
                this.updateRegistration(0, observableField);
                if (observableField != null) {
                    s = (String) observableField.get();
                }
                // The listener is retargeted only when the vm itself changed or a full rebind was
                // asked for; a null vm falls through and leaves the listener null.
                if ((n & 0x6L) != 0x0L && mVm != null) {
                    if ((clickListener = this.clickListener) == null) {
                        clickListener = new OnClickListenerImpl();
                        this.clickListener = clickListener;
                    }
                    clickListener.viewModel = mVm;
                    break resolveListener;
                }
            }
            // Reached on a null vm or a title-only change; only the null-vm case reaches the icon,
            // because the setter below also checks mask 6.
            clickListener = null;
        }
        if (n2 != 0L) {
            TextBindingAdapter.setText(this.tvLabel, s);
        }
        if ((n & 0x6L) != 0x0L) {
            this.ivIcon.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener
    {
        public ListItemViewModel viewModel;

        @Override
        public void onClick(View view) {
            ListItemViewModel viewModel = this.viewModel;
            // Clicking before any vm was bound throws here.
            Objects.requireNonNull(viewModel);
            e_2.B(view, "view");
            viewModel.getListener().onHeaderClick(view, 102);
        }
    }
}
