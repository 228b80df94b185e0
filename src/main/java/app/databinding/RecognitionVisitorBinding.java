/*
 * Binds a RecognitionVisitorFragmentVM to a list fragment with a calendar header include, a
 * progress include, a recycler list and an empty-state text. setViewModel, invalidateAll and the
 * observed isEmpty field set bits in mDirtyFlags. executeBindings takes and clears those bits.
 * When the model changes, it hands the click handler and the progress model to the two includes.
 * It toggles the list and emptyText on every pass and finally runs both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionVisitorFragmentVM;
import retrofit.rxjava.CalendarViewModel;

/**
 * Binds a RecognitionVisitorFragmentVM: the calendar header, the progress overlay, and the
 * visibility of the list against emptyText. Dirty bits: 1 isEmpty, 2 viewModel, 4 full refresh.
 */
public final class RecognitionVisitorBinding extends FragmentRecognitionVisitorBinding  {

    /**
     * There are 7 slots in all. The root FrameLayout in slot 0 holds the progress include at index
     * 5, and the LinearLayout in slot 1 holds the calendar header include at index 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The swipe-refresh layout is found by resource id and placed in slot 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_progress_base"}, new int[]{5}, new int[]{R.layout.layout_progress_base});
        sIncludes.setIncludes(1, new String[]{"layout_calendar_header"}, new int[]{4}, new int[]{R.layout.layout_calendar_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_recognitions, 6);
    }

    /**
     * Both include bindings are held here rather than in the superclass, marked contained in the
     * constructor, and run at the end of each executeBindings.
     */
    public final LayoutProgressBaseBinding mLayoutProgressBase;
    public final ImageTextBinding mLayoutCalendarHeader;
    /**
     * The value is -1 until invalidateAll in the constructor sets the full-refresh bit 4.
     */
    public long mDirtyFlags = -1;
    public RecognitionVisitorBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 7-slot array that the private constructor reads by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    // views are mapped once and handed on to the superclass
    private RecognitionVisitorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0],
            (RecyclerView) bindings[2],
            (SwipeRefreshLayout) bindings[6],
            (TextView) bindings[3]);
        // Tags found during mapping are cleared so that View.getTag stays free.
        container.setTag(null);
        mLayoutProgressBase = (LayoutProgressBaseBinding) bindings[5];
        setContainedBinding(mLayoutProgressBase);
        ((LinearLayout) bindings[1]).setTag(null);
        mLayoutCalendarHeader = (ImageTextBinding) bindings[4];
        setContainedBinding(mLayoutCalendarHeader);
        recyclerView.setTag(null);
        emptyText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        // Checks its own bits under the lock first, then each include; a pending include makes the
        // whole binding report true.
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (mLayoutCalendarHeader.hasPendingBindings()) {
                return true;
            }
            if (mLayoutProgressBase.hasPendingBindings()) {
                return true;
            }
            return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 4 lies inside both masks, 7 and 6, so the next pass redoes every step. Each
                // include is invalidated too.
                mDirtyFlags = 4L;
            }
            mLayoutCalendarHeader.invalidateAll();
            mLayoutProgressBase.invalidateAll();
            requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RecognitionVisitorFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration in this class. fieldId 0 sets bit 1, while any other
        // field id or slot returns false.
        switch (localFieldId) {
            case 0 :
                // viewModel.isEmpty
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 1;
                        }
                    return true;
                }
                return false;
        }
        return false;
    }
    @Override
    public final void setViewModel(RecognitionVisitorFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 lies in both masks, so a new model rereads the click handler, the progress
            // model and isEmpty.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits set by another thread during the
        // pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isEmptyViewInt8Int0Int1 = 0;
        int isEmptyViewInt8Int0Int10 = 0;
        boolean isEmptyGet3 = false;
        RecognitionVisitorFragmentVM viewModel = this.viewModel;
        ObservableBoolean viewModelIsEmpty2 = null;
        LayoutProgressVM viewModelProgress8 = null;
        CalendarViewModel viewModelCalendarClickHandler4 = null;

        // Example: an isEmpty change gives 1; 7&1 passes, so isEmpty is reread and both
        // visibilities are set, while 6&1 is 0, so the includes keep their models.
        if ((dirtyFlags & 7) != 0) {
                // 6 is 2|4. The click handler and progress model are plain fields, so they are
                // reread only for a new model or a full refresh.
                if ((dirtyFlags & 6) != 0 && viewModel != null) {
                    // read viewModel.calendarClickHandler
                    viewModelCalendarClickHandler4 = viewModel.calendarClickHandler;
                    // read viewModel.progress
                    viewModelProgress8 = viewModel.progress;
                }
                // isEmpty is read on any dirty bit, because the outer mask 7 covers all three.
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty2 = viewModel.isEmpty;
                }
                // Moves the listener to the current isEmpty field, or drops it when there is none.
                // Later changes arrive as bit 1.
                updateRegistration(0, viewModelIsEmpty2);

                if (viewModelIsEmpty2 != null) {
                    // read viewModel.isEmpty.get()
                    isEmptyGet3 = viewModelIsEmpty2.get();
                }
                if(isEmptyGet3) {
                        dirtyFlags |= 16;
                        dirtyFlags |= 64;
                }
                else {
                        dirtyFlags |= 8;
                        dirtyFlags |= 32;
                }

                // read viewModel.isEmpty.get() ? View.GONE : View.VISIBLE
                isEmptyViewInt8Int0Int1 = (isEmptyGet3) ? (View.GONE) : (View.VISIBLE);
                // read viewModel.isEmpty.get() ? View.VISIBLE : View.GONE
                isEmptyViewInt8Int0Int10 = (isEmptyGet3) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 6) != 0) {
            // A null model passes null to both includes.
            this.mLayoutProgressBase.setViewModel(viewModelProgress8);
            this.mLayoutCalendarHeader.setInfo(viewModelCalendarClickHandler4);
        }
        // When isEmpty is true, the list is hidden and emptyText is shown. When it is false,
        // including with a null model, the list is shown and emptyText is hidden.
        if ((dirtyFlags & 7) != 0) {
            this.recyclerView.setVisibility(isEmptyViewInt8Int0Int1);
            this.emptyText.setVisibility(isEmptyViewInt8Int0Int10);
        }
        // Runs each include after its variable has been set, in this same pass.
        executeBindingsOn(mLayoutCalendarHeader);
        executeBindingsOn(mLayoutProgressBase);
    }
}
