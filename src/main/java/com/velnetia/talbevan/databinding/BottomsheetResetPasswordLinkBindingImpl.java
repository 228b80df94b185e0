/*
 * Binds a reset-password-link bottom sheet to a ResetPasswordLinkFragmentVM; its only binding is a
 * click listener on resetButton that sets the view model's closeSheet to true. In mDirtyFlags, bit
 * 1 means the view model was replaced and bit 2 means full invalidation. executeBindings clears
 * both under the lock and reattaches the listener when either is set. No observable fields are
 * registered, so onFieldChange always returns false.
 */
package com.velnetia.talbevan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.login.ResetPasswordLinkFragmentVM;

import app.databinding.ResetPasswordLinkFragmentBinding;

import java.util.Objects;

public final class BottomsheetResetPasswordLinkBindingImpl extends ResetPasswordLinkFragmentBinding {
    public static final SparseIntArray sViewsWithIds;
    public OnClickListenerImpl mClickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 2.
     */
    public long mDirtyFlags = -1L;


    static {
        sViewsWithIds = new SparseIntArray();
        // The title view is mapped to slot 2 for its id only; no binding expression reads it.
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public BottomsheetResetPasswordLinkBindingImpl(DataBindingComponent boundView, View root) {
        this(boundView, root, ViewDataBinding.mapBindings(boundView, root, 3, null, sViewsWithIds));
    }

    private BottomsheetResetPasswordLinkBindingImpl(DataBindingComponent boundView, View root, Object[] bindings) {
        // Slot 1 becomes resetButton in the base binding, and slot 0 is the root ConstraintLayout.
        super(boundView, root, (Button) bindings[1]);
        TextView tag1 = (TextView) bindings[2];
        this.resetButton.setTag(null);
        ConstraintLayout tag = (ConstraintLayout) bindings[0];
        tag.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object mObjectReference, int mFieldId) {
        return false;
    }

    @Override
    public final void setViewModel(ResetPasswordLinkFragmentVM vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 1 alone is enough under the mask of 3 in executeBindings to rebuild the listener
            // for the new view model.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof ResetPasswordLinkFragmentVM) {
            setViewModel((ResetPasswordLinkFragmentVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        ResetPasswordLinkFragmentVM vm = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OnClickListenerImpl tmp = null;
        vm = this.viewModel;

        long dirtyFlagsAndBinding = dirtyFlags & 3L;
        // With a null view model, tmp stays null, so the button's listener is cleared at the
        // setOnClickListener call below.
        if (dirtyFlagsAndBinding != 0L && vm != null) {
            tmp = this.mClickListener;
            if (tmp == null) {
                tmp = new OnClickListenerImpl();
                this.mClickListener = tmp;
            }
            tmp.viewModel = vm;
        }

        if ((dirtyFlagsAndBinding) != 0L) {
            this.resetButton.setOnClickListener(tmp);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: 2 & 3 = 2, which is non-zero, so a full invalidation reattaches the
            // listener.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public ResetPasswordLinkFragmentVM viewModel;

        @Override
        public void onClick(View view) {
            ResetPasswordLinkFragmentVM viewModel = this.viewModel;
            Objects.requireNonNull(viewModel);
            // The reset button only signals that the sheet should close through closeSheet.
            viewModel.closeSheet.setValue(Boolean.TRUE);
        }
    }
}
