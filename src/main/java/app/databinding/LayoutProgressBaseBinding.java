/*
 * Binds a progress overlay, a LinearLayout container holding a progress bar, to a
 * LayoutProgressVM. The view model's observable int drives the container's visibility, and its
 * observable boolean drives whether the container is clickable and focusable. Both observables are
 * re-registered in slots 0 and 1 on each pass that touches them, so later value changes come back
 * through onFieldChange as dirty bits and a scheduled rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;

public final class LayoutProgressBaseBinding extends LayoutProgressBinding {
    /**
     * Bits: 1 visibility changed, 2 clickable-focusable changed, 4 view model replaced, 8 full
     * refresh; the constructor's invalidateAll replaces -1 with 8.
     */
    public long dirtyFlags = -1;
    public final LinearLayout progressContainer;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 goes to the progressBar id; index 0 is the tagged root container.
        sViewsWithIds.put(R.id.progressBar, 1);
    }

    public LayoutProgressBaseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private LayoutProgressBaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);

        // Index 0 is the tagged root, so progressContainer is the whole overlay, and hiding it
        // hides the progress bar too.
        LinearLayout proFrameLayout = ((LinearLayout) bindings[0]);
        this.progressContainer = proFrameLayout;
        this.progressContainer.setTag(null);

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
        int visibilityVmIsVisibleIsVisibleGet = 0;
        ObservableInt visibilityVmIsVisible = null;
        ObservableBoolean clickableFocusableVmClickableFocusable = null;
        boolean clickableFocusableVmClickableFocusableGet = false;
        LayoutProgressVM vm = this.viewModel;
        // 15 covers all four bits; the two inner masks split it so each observable is read only
        // when it or the model changed.
        if ((dirtyFlags & 15) != 0) {
            // 13 is 8|4|1. For example, a visibility change alone leaves dirtyFlags at 1, so 1&13
            // passes, 1&14 fails, and only setVisibility runs.
            if ((dirtyFlags & 13) != 0) {
                if (vm != null) {
                    visibilityVmIsVisible = vm.getVisibility();
                }
                // A null vm or getter result unregisters slot 0 and leaves the visibility at 0,
                // which equals View.VISIBLE, so the overlay shows.
                updateRegistration(0, visibilityVmIsVisible);

                if (visibilityVmIsVisible != null) {
                    visibilityVmIsVisibleIsVisibleGet = visibilityVmIsVisible.get();
                }
            }
            // 14 is 8|4|2, so the clickable-focusable value is refreshed on its own change, a
            // model swap or a full refresh.
            if ((dirtyFlags & 14) != 0) {
                if (vm != null) {
                    clickableFocusableVmClickableFocusable = vm.getClickableFocusable();
                }
                updateRegistration(1, clickableFocusableVmClickableFocusable);

                if (clickableFocusableVmClickableFocusable != null) {
                    clickableFocusableVmClickableFocusableGet = clickableFocusableVmClickableFocusable.get();
                }
            }
        }
        // Clickable and focusable always take the same value, and a null source leaves both false.
        if ((dirtyFlags & 14) != 0) {
            this.progressContainer.setClickable(clickableFocusableVmClickableFocusableGet);
            this.progressContainer.setFocusable(clickableFocusableVmClickableFocusableGet);
        }
        if ((dirtyFlags & 13) != 0) {
            // The int is passed as is, so it should be one of View.VISIBLE, View.INVISIBLE or
            // View.GONE.
            this.progressContainer.setVisibility(visibilityVmIsVisibleIsVisibleGet);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The assignment sets only bit 8, which both inner masks include, so both views are
            // refreshed.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the visibility int and slot 1 is the clickable-focusable boolean, matching the
     * updateRegistration calls in executeBindings().
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted, and the value is cast to LayoutProgressVM.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LayoutProgressVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
            }
            case 1: {
                return onChangeViewModelClickableFocusable((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableInt viewModelVisibility, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableInt.set reports; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClickableFocusable(ObservableBoolean viewModelClickableFocusable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(LayoutProgressVM vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 4 is in both inner masks, so a new view model re-reads and re-registers both
            // observables, dropping the old model's listeners.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        // Parents that include this layout, such as DashboardBinding2, call setViewModel from
        // their own executeBindings and then flush it with executeBindingsOn.
        requestRebind();
    }
}
