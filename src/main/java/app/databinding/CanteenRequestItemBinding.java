/*
 * Binds one canteen request card to a CanteenRequestVM2, pushing the view model's title, name and
 * count text fields and its card-info visibility flag into four views. setViewModel and each
 * observed field set bits in dirtyFlags and call requestRebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose bits are set. Each pass that
 * touches a field re-registers its observable in slots 0 to 3, so later value changes flow back
 * through onFieldChange as new dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import binding.TextBindingAdapter;
import canteen.CanteenRequestVM2;
import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;

public final class CanteenRequestItemBinding extends CanteenRequestBinding {
    public final TextView nameText;
    public final TextView countText;
    public final ConstraintLayout cardInfoLayout;
    /**
     * Dirty bits: 1 title, 2 name, 4 count, 8 card-info visibility changed, 16 view model
     * replaced, 32 full refresh; the constructor's invalidateAll overwrites the initial -1 with
     * 32.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array that mapBindings returns; slots 0 to 4 are the
        // tagged views, so the id-mapped views start at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_canteen_request, 5);
        sViewsWithIds.put(R.id.ll_canteen_info, 6);
        sViewsWithIds.put(R.id.meals_item, 7);
        sViewsWithIds.put(R.id.reject_canteen_request, 8);
        sViewsWithIds.put(R.id.approve_canteen_request, 9);
        sViewsWithIds.put(R.id.devider, 10);
    }

    public CanteenRequestItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an 11-entry array, indices 0 to 10, which
        // the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private CanteenRequestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 becomes approveButton, 5 the request layout, 7 the meals text, 8 rejectButton and
        // 2 the title, matching the sViewsWithIds and tag indices; a mismatched index surfaces
        // here as a ClassCastException.
        super(bindingComponent, root, ((AppCompatImageButton) bindings[9]), ((ConstraintLayout) bindings[5]), ((TextView) bindings[7]), ((AppCompatImageButton) bindings[8]), ((TextView) bindings[2]));

        CardView container = ((CardView) bindings[0]);
        // Clearing the tag drops the marker mapBindings used to locate this view.
        container.setTag(null);
        this.nameText = ((TextView) bindings[1]);
        this.nameText.setTag(null);
        this.countText = ((TextView) bindings[3]);
        this.countText.setTag(null);
        this.cardInfoLayout = ((ConstraintLayout) bindings[4]);
        this.cardInfoLayout.setTag(null);
        this.titleText.setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding(root) return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Sets dirty bit 32 and schedules the first pass, so every view is filled once even before
        // setViewModel is called.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        String viewModelTitleViewModelGet = null;
        long dirtyFlags;
        // Copying and zeroing the flags inside the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelNameViewModelGet = null;
        ObservableField<String> viewModelName = null;
        boolean viewModelCardInfoVisibleViewModelCardInfoVisibleGet = false;
        int cardInfoVisibility = 0;
        String viewModelCountViewModelGet = null;
        ObservableField<String> viewModelCount = null;
        ObservableField<String> viewModelTitle = null;
        ObservableBoolean viewModelCardInfoVisible = null;
        CanteenRequestVM2 vm = this.viewModel;
        // 63 covers bits 1 through 32; any set bit means at least one value must be re-read from
        // the view model.
        if ((dirtyFlags & 63) != 0) {
            // 49 is 32|16|1, so the title is re-read on a full refresh, a view model swap or a
            // title change. For example, after only a title change dirtyFlags is 1, so 1&49 passes
            // while 1&50, 1&52 and 1&56 fail, and only titleText is touched.
            if ((dirtyFlags & 49) != 0) {
                if (vm != null) {
                    viewModelTitle = vm.title;
                }
                // Registering slot 0 even when viewModelTitle is null removes the listener on the
                // previous model's title, so a replaced model no longer triggers rebinds.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleViewModelGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 50) != 0) {
                if (vm != null) {
                    viewModelName = vm.name;
                }
                updateRegistration(1, viewModelName);

                if (viewModelName != null) {
                    viewModelNameViewModelGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 52) != 0) {
                if (vm != null) {
                    viewModelCount = vm.count;
                }
                updateRegistration(2, viewModelCount);

                if (viewModelCount != null) {
                    viewModelCountViewModelGet = viewModelCount.get();
                }
            }
            if ((dirtyFlags & 56) != 0) {
                if (vm != null) {
                    viewModelCardInfoVisible = vm.cardInfoVisible;
                }
                updateRegistration(3, viewModelCardInfoVisible);

                if (viewModelCardInfoVisible != null) {
                    viewModelCardInfoVisibleViewModelCardInfoVisibleGet = viewModelCardInfoVisible.get();
                }
                if ((dirtyFlags & 56) != 0) {
                    dirtyFlags |= viewModelCardInfoVisibleViewModelCardInfoVisibleGet ? 128 : 64;
                }
                // A null view model or flag yields false, so the info layout defaults to GONE and
                // takes no space.
                cardInfoVisibility = viewModelCardInfoVisibleViewModelCardInfoVisibleGet ? View.VISIBLE : View.GONE;
            }
        }
        // View writes come after all reads, each guarded by the same mask used to read its value,
        // so a view is touched only when its source could have changed.
        if ((dirtyFlags & 50) != 0) {
            TextBindingAdapter.setText(this.nameText, viewModelNameViewModelGet);
        }
        if ((dirtyFlags & 52) != 0) {
            TextBindingAdapter.setText(this.countText, viewModelCountViewModelGet);
        }
        if ((dirtyFlags & 56) != 0) {
            this.cardInfoLayout.setVisibility(cardInfoVisibility);
        }
        if ((dirtyFlags & 49) != 0) {
            TextBindingAdapter.setText(this.titleText, viewModelTitleViewModelGet);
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
            // This is an assignment, not an OR: only bit 32 is set, and because every per-field
            // mask includes 32, this alone refreshes all four views.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false, and a value of
        // another type under that id fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CanteenRequestVM2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 name, 2 count, 3
        // card-info visibility.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelCount((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelCardInfoVisible((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set and ObservableBoolean.set
        // report; only then is the bit set and true returned so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableField<String> viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardInfoVisible(ObservableBoolean viewModelCardInfoVisible, int fieldId) {
        // Same rule as the title handler, marking bit 8 so the visibility block recomputes
        // cardInfoVisibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(CanteenRequestVM2 vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 16 is in all four masks, so swapping the view model re-reads and re-registers
            // every field of the new one.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(7);
        // requestRebind coalesces requests, so several setter calls before the pending pass runs
        // still yield one executeBindings.
        requestRebind();
    }

}
