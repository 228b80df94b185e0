/*
 * Binds a progress overlay: a LinearLayout container whose visibility and clickable and focusable
 * state follow two observables of the progress view model. Slot 0 watches the visibility
 * ObservableInt and slot 1 the clickable ObservableBoolean. Their changes set bits 1 and 2, a new
 * view model sets bit 4 and invalidateAll sets bit 8. executeBindings re-reads and re-registers
 * only the observables whose mask matches, then writes the container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;

public final class ProgressBinding extends ProgressBaseBinding {
    /**
     * The root layout is kept as a field because executeBindings writes its visibility and
     * clickability.
     */
    public final LinearLayout container;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progressBar, 1);
    }

    public ProgressBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 2, null, viewsWithIds));
    }

    private ProgressBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root);
        ProgressBar progressBar = (ProgressBar) bindings[1];
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LayoutProgressVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int eventId) {
        // Unknown slots and any event id other than 0 are ignored; a true return reports that a
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                ObservableInt visibility = (ObservableInt) obj;
                if (eventId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }

                    return true;
                }

                return false;
            case 1:
                ObservableBoolean clickableFocusable = (ObservableBoolean) obj;
                if (eventId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }

                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(LayoutProgressVM viewModel) {
        this.progressVM = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(6);
        this.requestRebind();

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int g;
        boolean doLoad = false;

        // Mask 15 covers all four bits; with none set, both values keep their defaults and no view
        // is touched.
        if ((dirtyFlags & 15L) != 0L) {
            ObservableBoolean clickableFocusable = null;
            // Mask 13 = 1 | 4 | 8; for example, if only the visibility observable fired, flags =
            // 1, so 1 & 13 recomputes visibility while 1 & 14 = 0 leaves clickability alone.
            if ((dirtyFlags & 13L) != 0L) {
                ObservableInt visibility;
                if (progressVM != null) {
                    visibility = progressVM.getVisibility();
                } else {
                    visibility = null;
                }

                updateRegistration(0, visibility);
                if (visibility != null) {
                    g = visibility.get();
                } else {
                    // A missing view model or observable yields 0, which is View.VISIBLE, so the
                    // overlay shows.
                    g = 0;
                }
            } else {
                g = 0;
            }
            // Mask 14 = 2 | 4 | 8; a missing observable leaves doLoad false, so the container
            // becomes neither clickable nor focusable.
            if ((dirtyFlags & 14L) != 0L) {
                if (progressVM != null) {
                    clickableFocusable = progressVM.getClickableFocusable();
                }

                updateRegistration(1, clickableFocusable);
                if (clickableFocusable != null) {
                    doLoad = clickableFocusable.get();
                }
            }
        } else {
            g = 0;
        }

        if ((dirtyFlags & 14L) != 0L) {
            this.container.setClickable(doLoad);
            this.container.setFocusable(doLoad);
        }

        if ((dirtyFlags & 13L) != 0L) {
            this.container.setVisibility(g);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 8 is in both masks 13 and 14, so a full invalidation refreshes visibility and
            // clickability.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }


}
