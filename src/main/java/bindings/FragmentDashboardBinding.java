/*
 * Binds the dashboard fragment layout. The constructor maps six view slots, registers the two
 * included layouts as contained bindings and marks everything dirty. setViewModel sets bit 0 and
 * requests a rebind. executeBindings takes and clears the dirty bits under the instance lock. When
 * either bit is set, it pushes the view model's header and layoutProgress into the included
 * bindings. It then always lets those bindings run their own pending work.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.DashboardFragmentBinding;
import app.databinding.ImageTextBinding;
import app.databinding.LayoutProgressBinding;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.dashboard.DashboardFragmentVM;

import retrofit.rxjava.CalendarViewModel;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;

/**
 * Binds fragment_dashboard: the calendar header gets the view model's header and the progress
 * overlay its layoutProgress. Both are plain properties, so they are pushed only when the view
 * model is set or everything is rebound.
 */
public final class FragmentDashboardBinding extends DashboardFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots for mapBindings: 0 root, 1 header, 2 progress overlay, 3 frame, 4 refresh
        // layout, 5 list. This count, the constructor's count and the indexes it casts must all
        // agree.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both layouts are included directly in the root, the header at index 1 and the progress
        // overlay at index 2.
        sIncludes.setIncludes(0,
            new String[] {"layout_calendar_header", "layout_progress_base"},
            new int[] {1, 2},
            new int[] {R.layout.layout_calendar_header, R.layout.layout_progress_base});
        // Views found only by id take the slots after the includes, so the constructor can pick
        // them out of the array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_dashboard, 5);
    }

    /**
     * Unlike header, which goes to the superclass constructor, this included binding is kept in a
     * field of this class.
     */
    public final LayoutProgressBinding layoutProgress;

    // Bit 0: viewModel, bit 1: full rebind.
    public long mDirtyFlags = -1L;

    public FragmentDashboardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns the six slots that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (ImageTextBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.root.setTag(null);
        // Registering the child as contained means a rebind it requests is passed up to this
        // binding, which then runs it through executeBindingsOn.
        setContainedBinding(this.header);
        this.layoutProgress = (LayoutProgressBinding) bindings[2];
        setContainedBinding(this.layoutProgress);
        // After setRootTag ties the view tree to this binding, invalidateAll marks everything
        // dirty. The first executeBindings then pushes the current, possibly null, view model.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: a full rebind replaces any pending bits with bit
            // 1. Both children are invalidated too, so their own values are pushed again.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        layoutProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either included layout also counts, not only this binding's own
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return layoutProgress.hasPendingBindings();
    }

    @Override
    public final void setViewModel(DashboardFragmentVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORing in bit 0 turns flags of 0 into 0x1, so the next executeBindings takes the push
            // branch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((DashboardFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered here. A change inside the view model
        // does not by itself lead to executeBindings.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setViewModel arriving during
            // the push marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardFragmentVM viewModel = this.mViewModel;
        CalendarViewModel viewModelHeader = null;
        LayoutProgressVM viewModelLayoutProgress = null;
        // After setViewModel the bits are 0x1, and after invalidateAll they are 0x2; either makes
        // this mask non-zero. A rebind requested only by a child leaves them at 0 and goes
        // straight to the children.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model, null is pushed to both included bindings.
            if (viewModel != null) {
                viewModelHeader = viewModel.getHeader();
                viewModelLayoutProgress = viewModel.getLayoutProgress();
            }
            this.header.setInfo(viewModelHeader);
            this.layoutProgress.setViewModel(viewModelLayoutProgress);
        }
        // The children run after their variables are set, so each sees the values pushed above in
        // the same pass.
        executeBindingsOn(header);
        executeBindingsOn(layoutProgress);
    }
}
