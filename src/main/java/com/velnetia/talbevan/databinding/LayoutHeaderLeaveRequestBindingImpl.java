/*
 * Binds a LeaveRequestViewModel to a header with a title text, two images and a root
 * RelativeLayout. Two observable fields are watched: title in slot 0 and iconVisible in slot 1.
 * Their changes, setVm and invalidateAll each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the bits under the lock and uses masks to touch only
 * the views whose inputs are dirty. The avatar and the icon each get their own reused click
 * listener, both aimed at the current vm, and they pass different constants to its listener.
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
import com.velnetia.talbevan.callbacks.OnViewClickListener;

import app.databinding.ProfileItemBinding;
import header.LeaveRequestViewModel;

import a6.e_2;

import binding.TextBindingAdapter;

import java.util.Objects;

public final class LayoutHeaderLeaveRequestBindingImpl extends ProfileItemBinding {

    /**
     * Reused across bindings for the avatar click; extraClickListener is reused in the same way
     * for the icon.
     */
    public OnClickListenerImpl headerClickListener;
    public OnClickListenerImpl1 extraClickListener;
    // Dirty bits: 1 = vm title changed, 2 = vm icon visibility changed, 4 = vm replaced, 8 = full rebind
    public long mDirtyFlags = -1L;

    public LayoutHeaderLeaveRequestBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private LayoutHeaderLeaveRequestBindingImpl(final DataBindingComponent component, final View view, final Object[] l) {
        // Of the 4 mapped views, index 0 is the root, 2 the title text, and 1 and 3 the two
        // images.
        super(component, view, (TextView) l[2], (ImageView) l[1], (ImageView) l[3], (RelativeLayout) l[0]);
        this.tvTitle.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivIcon.setTag(null);
        this.layoutRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    private boolean onChangeVmTitle(final ObservableField field, final int propertyId) {
        if (propertyId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Same rule as onChangeVmTitle, but it sets bit 2, which only drives the icon's visibility.
     */
    private boolean onChangeVmIconVisible(final ObservableField field, final int propertyId) {
        if (propertyId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((LeaveRequestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int index, final Object object, final int n) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for title and 1
        // for iconVisible.
        switch (index) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeVmIconVisible((androidx.databinding.ObservableField) object, n);
            }
            case 0: {
                return this.onChangeVmTitle((androidx.databinding.ObservableField) object,
                        n);
            }
        }
    }

    @Override
    public final void setVm(final LeaveRequestViewModel mVm) {
        this.vm = mVm;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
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
        final LeaveRequestViewModel mVm = this.vm;
        String s = null;
        OnClickListenerImpl clickListener = null;
        OnClickListenerImpl1 clickListener1 = null;
        int visibility = 0;
        // 0xF is every bit, so nothing is read from the vm when no flag is set.
        if ((n & 0xFL) != 0x0L) {
            // 0xD means title, vm replaced or full rebind. A visibility-only change (n = 2) gives
            // 2 & 0xD = 0, so the title is not reread.
            if ((n & 0xDL) != 0x0L) {
                if (mVm != null) {
                    observableField = (ObservableField) mVm.title;
                }
                this.updateRegistration(0, observableField);
                if (observableField != null) {
                    s = (String) observableField.get();
                }
            }
            // 0xC means vm replaced or full rebind. Both listeners are retargeted together, and
            // with a null vm both stay null, so the images below lose their click handlers.
            if ((n & 0xCL) != 0x0L && mVm != null) {
                if ((clickListener = this.headerClickListener) == null) {
                    clickListener = new OnClickListenerImpl();
                    this.headerClickListener = clickListener;
                }
                clickListener.viewModel = mVm;
                if ((clickListener1 = this.extraClickListener) == null) {
                    clickListener1 = new OnClickListenerImpl1();
                    this.extraClickListener = clickListener1;
                }
                clickListener1.viewModel = mVm;
            }
            // 0xE means visibility, vm replaced or full rebind. For example, n = 2 rereads
            // iconVisible and reapplies it without touching the title or the listeners.
            if ((n & 0xEL) != 0x0L) {
                ObservableField iconVisible = null;
                if (mVm != null) {
                    iconVisible = (ObservableField) mVm.iconVisible;
                }
                this.updateRegistration(1, iconVisible);
                // safeUnbox turns a null Boolean into false, so a missing vm or an unset field
                // hides the icon with GONE.
                final boolean f = ViewDataBinding.safeUnbox(iconVisible != null ? (Boolean) iconVisible.get() : null);
                if ((n & 0xEL) != 0x0L) {
                    if (f) {
                        n |= 32L;
                    }
                    else {
                        n |= 0x10L;
                    }
                }
                visibility = f ? View.VISIBLE : View.GONE;
            }
        }
        // Each view is written under the same mask as the read that produced its value, so a view
        // changes only when its input was recomputed.
        if ((0xDL & n) != 0x0L) {
            TextBindingAdapter.setText(this.tvTitle, s);
        }
        if ((n & 0xCL) != 0x0L) {
            // The avatar gets OnClickListenerImpl (102) and the icon gets OnClickListenerImpl1
            // (103).
            this.ivAvatar.setOnClickListener(clickListener);
            this.ivIcon.setOnClickListener(clickListener1);
        }
        if ((n & 0xEL) != 0x0L) {
            this.ivIcon.setVisibility(visibility);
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
            this.mDirtyFlags = 8L;
        }
        super.requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener
    {
        public LeaveRequestViewModel viewModel;

        @Override
        public void onClick(View view) {
            LeaveRequestViewModel viewModel = this.viewModel;
            // Clicking before any vm was bound throws here.
            Objects.requireNonNull(viewModel);
            e_2.B(view, "view");
            ((OnViewClickListener) viewModel.listener).onHeaderClick(view, 102);
        }
    }

    /**
     * Same as OnClickListenerImpl, except that it passes 103 instead of 102, so the vm's listener
     * receives a different value for an icon click than for an avatar click.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener
    {
        public LeaveRequestViewModel viewModel;

        @Override
        public void onClick(View view) {
            LeaveRequestViewModel viewModel = this.viewModel;
            Objects.requireNonNull(viewModel);
            e_2.B(view, "view");
            ((OnViewClickListener) viewModel.listener).onHeaderClick(view, 103);
        }
    }
}
