/*
 * Binds the device list screen. A view model supplies a header view model, a progress view model
 * and an isEmpty flag, and that flag is observed in slot 0. The common header and the progress
 * overlay are included layouts mapped as child bindings: they receive their view models here and
 * run after this binding's own pass. Bits of dirtyFlags are 1 for isEmpty changed, 2 for the slot
 * 1 field, 4 for a new view model and 8 for full invalidation. executeBindings turns these bits
 * into the list and empty text visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.ListItemViewModel;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.device.DeviceListVM;

public final class DeviceListBinding2 extends DeviceListBinding  {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;
    public final LayoutProgressBinding progressLayout;
    public final TextView emptyText;

    static {
        // Both included layouts sit under the root in slot 0 and fill binding slots 3 and 4.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"layout_common_header", "layout_progress_base"}, new int[]{3, 4}, new int[]{R.layout.layout_common_header, R.layout.layout_progress_base});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.srl_device_list, 5);
    }

    public DeviceListBinding2(DataBindingComponent _bindingComponent, View root) {
        // Six slots: 0 is the root container, 1 the device list, 2 the empty text, 3 the header
        // include, 4 the progress include and 5 the swipe refresh layout found by id.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 6, includes, viewsWithIds));
    }

    private DeviceListBinding2(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root,
                (LayoutHeaderBinding) bindings[3],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[1],
                (SwipeRefreshLayout) bindings[5]);
        ViewDataBinding headerBinding = this.commonHeader;
        if (headerBinding != null) {
            // Attaches the included header as a contained child of this binding, and the progress
            // layout gets the same treatment below.
            setContainedBinding(headerBinding);
        }

        this.container.setTag(null);
        this.progressLayout = (LayoutProgressBinding) bindings[4];
        if (this.progressLayout != null) {
            setContainedBinding(this.progressLayout);
        }

        this.emptyText = (TextView)bindings[2];
        this.emptyText.setTag(null);
        this.deviceList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DeviceListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int eventId) {
        boolean changed = false;
        // Slot 0 is the view model's isEmpty and slot 1 is cast to the header binding; any other
        // slot is ignored, and only event id 0 marks the binding dirty.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }

            LayoutHeaderBinding header = (LayoutHeaderBinding) obj;
            if (eventId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }

        ObservableBoolean isEmpty = (ObservableBoolean) obj;
        if (eventId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(DeviceListVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DeviceListVM vm = this.viewModel;
        ObservableBoolean emptyAndLoading = null;
        ListItemViewModel vmOnRefClick = null;
        int doWhenLoadFinish = 0;
        // Mask 13 = 1 | 4 | 8, so visibility is recomputed when isEmpty changed, a new view model
        // arrived or everything was invalidated.
        long listChanged = dirtyFlags & 13L;
        LayoutProgressVM vmProgressVM;
        int vmProgress;
        if (listChanged != 0L) {
            // Mask 12 = 4 | 8, so the header and progress view models are re-read only on a new
            // view model or a full invalidation, not when isEmpty alone fires.
            if ((dirtyFlags & 12L) != 0L && vm != null) {
                vmProgressVM = vm.progressVM;
                vmOnRefClick = vm.headerVM;
            } else {
                vmProgressVM = null;
                vmOnRefClick = null;
            }

            if (vm != null) {
                emptyAndLoading = vm.isEmpty;
            }
            // Re-registers slot 0 on the current isEmpty observable so that later changes reach
            // onFieldChange.
            updateRegistration(0, emptyAndLoading);
            boolean isEmpty;
            if (emptyAndLoading != null) {
                isEmpty = emptyAndLoading.get();
            } else {
                // With no view model or no flag, the list counts as not empty.
                isEmpty = false;
            }

            if (listChanged != 0L) {
                if (isEmpty) {
                    dirtyFlags = dirtyFlags | 32L | 128L;
                } else {
                    dirtyFlags = dirtyFlags | 16L | 64L;
                }
            }
            // the list hides while empty, the empty text shows only then
            vmProgress = isEmpty ? View.GONE : View.VISIBLE;
            if (!isEmpty) {
                // 8 is View.GONE, so the empty text hides whenever the list has content and
                // otherwise stays 0, View.VISIBLE; for example, isEmpty true gives a GONE list and
                // a VISIBLE empty text.
                doWhenLoadFinish = 8;
            }
        } else {
            vmProgressVM = null;
            // With mask 13 clear, the visibility writes below are skipped, so these defaults are
            // never applied.
            vmProgress = 0;
        }

        if ((dirtyFlags & 12L) != 0L) {
            // A null view model gives both children null view models.
            this.commonHeader.setVm(vmOnRefClick);
            this.progressLayout.setViewModel(vmProgressVM);
        }

        if ((dirtyFlags & 13L) != 0L) {
            this.emptyText.setVisibility(doWhenLoadFinish);
            this.deviceList.setVisibility(vmProgress);
        }

        // The children run after their view models are set, so they bind the new values in this
        // same pass.
        executeBindingsOn(this.commonHeader);
        executeBindingsOn(this.progressLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either included layout also counts, so a clean parent with a dirty
        // header still reports true.
        if (this.commonHeader.hasPendingBindings()) {
            return true;
        } else {
            return this.progressLayout.hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        // Invalidation cascades to both children before this binding schedules its own rebind.
        this.commonHeader.invalidateAll();
        this.progressLayout.invalidateAll();
        this.requestRebind();
    }
}
