/*
 * Binds the recognitions list screen to a RecognitionEmployeeFragmentVM. It nests a progress
 * include under the root FrameLayout and a calendar-header include under slot 1. It also observes
 * the VM's isEmpty flag, so that the list and the empty text swap visibility. Bit 1 comes from
 * isEmpty changing, bit 2 from setVm and bit 4 from invalidateAll. All three bits trigger a
 * visibility pass. Only bits 2 and 4 send the progress and calendar VMs to the includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import retrofit.rxjava.CalendarViewModel;
import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionEmployeeFragmentVM;

public final class RecognitionEmployeeBindingImpl extends RecognitionEmployeeBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LayoutProgressBinding mLayoutProgressBase;
    public final ImageTextBinding mLayoutCalendarHeader;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        // The root (slot 0) gets the progress include at slot 5, and the LinearLayout (slot 1)
        // gets the calendar header at slot 4.
        includedLayouts.setIncludes(0, new String[]{"layout_progress_base"}, new int[]{5}, new int[]{R.layout.layout_progress_base});
        sIncludes.setIncludes(1, new String[]{"layout_calendar_header"}, new int[]{4}, new int[]{R.layout.layout_calendar_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The refresh layout takes slot 6, which is why mapBindings is given a length of 7.
        sparseIntArray.put(R.id.srl_recognitions, 6);
    }

    public RecognitionEmployeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private RecognitionEmployeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2 and 3, the list and the empty text, are views with bindings, so their tags are
        // cleared below along with the root's.
        super(bindingComponent, view, (FrameLayout) bindings[0], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[6], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mFrameContainer.setTag(null);
        LayoutProgressBinding layoutProgressBinding = (LayoutProgressBinding) bindings[5];
        this.mLayoutProgressBase = layoutProgressBinding;
        if (layoutProgressBinding != null) {
            setContainedBinding(layoutProgressBinding);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        ImageTextBinding imageTextBinding = (ImageTextBinding) bindings[4];
        this.mLayoutCalendarHeader = imageTextBinding;
        if (imageTextBinding != null) {
            setContainedBinding(imageTextBinding);
        }
        this.mRecyclerView.setTag(null);
        this.mEmptyView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets flags to 4, which causes the first pass to fetch and register the isEmpty flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((RecognitionEmployeeFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * isEmpty is registered in local slot 0. A change to an ObservableBoolean is reported with
     * field id 0, so flipping isEmpty sets bit 1 here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setVm(RecognitionEmployeeFragmentVM recognitionEmployeeFragmentVM) {
        // The VM is stored before the bit is set, so the next executeBindings reads the new VM and
        // re-registers its isEmpty flag.
        this.mVm = recognitionEmployeeFragmentVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        int listVisibility;
        int emptyVisibility;
        long dirtyFlags;
        CalendarViewModel calendarViewModel;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecognitionEmployeeFragmentVM recognitionEmployeeFragmentVM = this.mVm;
        LayoutProgressVM layoutProgressVM = null;
        // Masking with 7 catches any of the three sources. For example, flags 1 from an isEmpty
        // flip gives 1 & 7 = 1 but 1 & 6 = 0, so only the visibilities are recomputed.
        long changed = dirtyFlags & 7;
        if (changed != 0) {
            boolean empty = false;
            // The calendar handler and progress VM are only read when the VM itself changed or
            // everything was invalidated.
            if ((dirtyFlags & 6) != 0 && recognitionEmployeeFragmentVM != null) {
                calendarViewModel = recognitionEmployeeFragmentVM.calendarClickHandler;
                layoutProgressVM = recognitionEmployeeFragmentVM.progress;
            } else {
                calendarViewModel = null;
            }
            // Re-fetching isEmpty and calling updateRegistration on every pass keeps the observer
            // on the current VM's flag. A null VM passes null, which removes the registration.
            ObservableBoolean observableBoolean = recognitionEmployeeFragmentVM != null ? recognitionEmployeeFragmentVM.isEmpty : null;
            updateRegistration(0, observableBoolean);
            // With no VM, or no flag, empty stays false, so the list is visible and the empty text
            // is gone.
            if (observableBoolean != null) {
                empty = observableBoolean.get();
            }
            if (changed != 0) {
                if (empty) {
                    dirtyFlags = dirtyFlags | 16 | 64;
                } else {
                    dirtyFlags = dirtyFlags | 8 | 32;
                }
            }
            // The list is hidden and the empty text shown while the flag is set
            listVisibility = empty ? View.GONE : View.VISIBLE;
            // With isEmpty true the list is gone and the empty text shows.
            emptyVisibility = empty ? View.VISIBLE : View.GONE;
        } else {
            calendarViewModel = null;
            listVisibility = 0;
            emptyVisibility = 0;
        }
        // A pass triggered only by isEmpty leaves both includes as they are.
        if ((dirtyFlags & 6) != 0) {
            this.mLayoutProgressBase.setViewModel(layoutProgressVM);
            this.mLayoutCalendarHeader.setInfo(calendarViewModel);
        }
        // Both visibilities are written together, so at any time exactly one of the list and the
        // empty text is visible.
        if ((dirtyFlags & 7) != 0) {
            this.mRecyclerView.setVisibility(listVisibility);
            this.mEmptyView.setVisibility(emptyVisibility);
        }
        // Children run even when nothing here changed: calendar header first, then progress.
        executeBindingsOn(this.mLayoutCalendarHeader);
        executeBindingsOn(this.mLayoutProgressBase);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flags, then the calendar header, then progress, and returns at the first
        // one with work pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mLayoutCalendarHeader.hasPendingBindings()) {
            return true;
        }
        return this.mLayoutProgressBase.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops bit 1. The full pass that follows reads isEmpty again anyway.
            this.mDirtyFlags = 4;
        }
        this.mLayoutCalendarHeader.invalidateAll();
        this.mLayoutProgressBase.invalidateAll();
        requestRebind();
    }
}
