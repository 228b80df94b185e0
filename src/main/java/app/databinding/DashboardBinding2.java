/*
 * Binds the dashboard screen, with its drawer, toolbar title and an included progress overlay, to
 * a DashboardVM. The title comes from an observable field registered in slot 0. The progress
 * overlay is a child LayoutProgressBinding that receives the static DashboardVM.layoutProgressVM
 * and is flushed in the same pass through executeBindingsOn. Invalidation and pending-work checks
 * cascade from this parent into that child, so the pair behaves as one binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import binding.TextBindingAdapter;
import com.google.android.material.navigation.NavigationView;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.dashboard.DashboardVM;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public final class DashboardBinding2 extends DashboardBinding {
    public final LayoutProgressBinding layoutProgress;
    /**
     * Bits: 1 title field changed, 2 view model replaced, 4 full refresh; the constructor's
     * invalidateAll overwrites the initial -1 with 4.
     */
    public long dirtyFlags = -1;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include belongs to the view at index 2 (the ConstraintLayout), and its binding lands
        // at index 3 of the mapped array.
        sIncludes.setIncludes(2, new String[]{"layout_progress_base"}, new int[]{3}, new int[]{R.layout.layout_progress_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.dashboard_fragment_container, 7);
        sViewsWithIds.put(R.id.nav_drawer_view, 8);
    }

    public DashboardBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine entries: 0 to 2 are tagged views, 3 is the included progress binding, and 4 to 8
        // are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DashboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the drawer (0), the title text (1), the navigation view (8), the
        // search view (6) and the toolbar (5).
        super(bindingComponent, root, ((DrawerLayout) bindings[0]), ((TextView) bindings[1]), ((NavigationView) bindings[8]), ((MaterialSearchView) bindings[6]), ((Toolbar) bindings[5]));

        DrawerLayout drawerLayout = ((DrawerLayout) bindings[0]);
        TextView tvTitle = ((TextView) bindings[1]);
        // mapBindings places the include's binding object, not a view, at index 3.
        LayoutProgressBinding layoutProgress = ((LayoutProgressBinding) bindings[3]);
        drawerLayout.setTag(null);
        tvTitle.setTag(null);
        ConstraintLayout container = ((ConstraintLayout) bindings[2]);
        container.setTag(null);
        this.layoutProgress = layoutProgress;
        // attach the included binding to this parent
        if (this.layoutProgress != null) {
            setContainedBinding(this.layoutProgress);
        }

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LayoutProgressVM vmLayoutProgressVMLayoutProgressVM = null;
        String vmTitleGet = null;
        ObservableField<String> vmTitle = null;
        DashboardVM vm = this.vm;
        // 7 covers all three bits, and the title is re-read and re-registered on any dirty bit
        // rather than under a narrower mask.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (vm != null) {
                    // The progress view model is read from a static field, but only when vm is
                    // non-null; with no view model the child is given null.
                    vmLayoutProgressVMLayoutProgressVM = DashboardVM.layoutProgressVM;
                }
            }
            if (vm != null) {
                vmTitle = vm.getTitle();
            }
            // Called even with a null title, which drops the registration held for the previous
            // view model's field.
            updateRegistration(0, vmTitle);
            if (vmTitle != null) {
                vmTitleGet = vmTitle.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
        // Mask 6 means the child gets a new view model only when vm was replaced or everything was
        // invalidated; a title change (bit 1) leaves it alone.
        if ((dirtyFlags & 6) != 0) {
            this.layoutProgress.setViewModel(vmLayoutProgressVMLayoutProgressVM);
        }
        // Runs on every pass so the child flushes its own dirty bits, including ones raised by its
        // own observables.
        executeBindingsOn(this.layoutProgress);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A parent with no dirty bits still reports pending work while the included progress
        // binding has any.
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Invalidating the child as well makes a full refresh reach the included layout.
        layoutProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeVmTitle((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeVmTitle(ObservableField<String> vmTitle, int fieldId) {
        // Only a whole-value change (fieldId 0) marks bit 1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setVm(DashboardVM vm) {
        this.vm = vm;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches on the value's type and ignores variableId, so a DashboardVM passed under any id
        // is taken; other values, including null, return false.
        if (variable instanceof DashboardVM) {
            setVm((DashboardVM) variable);
            return true;
        }
        return false;
    }
}
