/*
 * Binds the device-selection screen to its view model; the only bound value is the layoutProgress
 * model, which is pushed into an included base progress layout. setViewModel marks bit 0x1, and
 * invalidateAll marks 0x2 and also invalidates the included binding. executeBindings reacts to
 * either bit by handing layoutProgress to the included binding, then runs that binding's own
 * pending work. No observable fields are registered, so field changes inside the view model do not
 * trigger a rebind here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.utils.widget.CheckBoxTriStates;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.device.SelectDeviceVM;

public final class SelectDeviceFragmentBinding extends SelectDeviceBaseBinding {

    /**
     * There are ten slots: 0 is the root, 1 is the frame holding the included
     * layout_progress_base, 2 is that included binding, and 3 to 9 are views found by id. Of
     * these, 9, 8 and 4 go to the base class as the list, the select-all checkbox and the toolbar.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =
    new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, new String[]{"layout_progress_base"}, new int[]{2}, new int[]{R.layout.layout_progress_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.header_title, 5);
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.ll_select_all, 7);
        sViewsWithIds.put(R.id.select_all_checkbox, 8);
        sViewsWithIds.put(R.id.rv_select_device, 9);
    }
    // views
    public final LayoutProgressBinding progressLayout;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long dirtyFlags = -1L;

    public SelectDeviceFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SelectDeviceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[9], (CheckBoxTriStates) bindings[8], (Toolbar) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        this.progressLayout = (LayoutProgressBinding) bindings[2];
        if (this.progressLayout != null) {
            // Makes this binding the container of the included one, so the included binding's
            // rebind requests go through this binding.
            setContainedBinding(this.progressLayout);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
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
        // Pending work in the included progress layout also counts.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SelectDeviceVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SelectDeviceVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LayoutProgressVM viewModelLayoutProgress = null;
        SelectDeviceVM viewModel = this.viewModel;

        // 0x3 covers both a new view model and a full refresh; a null view model passes null to
        // the included binding.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.layoutProgress
                viewModelLayoutProgress = viewModel.layoutProgress;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressLayout.setViewModel(viewModelLayoutProgress);
        }
        // Applies the included binding's pending work, including the view model just set.
        executeBindingsOn(this.progressLayout);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
