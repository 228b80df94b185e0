/*
 * Binds the splash layout, which has no variables. The constructor maps the single root slot,
 * registers itself on the root and marks one dirty bit. executeBindings only clears that bit, and
 * setVariable rejects every id.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.EmptyLayoutBinding;

import com.velnetia.talbevan.R;

/**
 * Binding of activity_splash. The layout has no variables and no bound views: only the root is
 * mapped, and executeBindings has nothing to set.
 */
public class SplashBinding extends EmptyLayoutBinding {
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. Any non-zero value means a pass
     * is still pending.
     */
    public long mDirtyFlags = -1L;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets the binding be found from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting any variable, a view model included, has no
        // effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
