/*
 * Binds the unknown-recognitions screen to a RecognitionUnknownFragmentVM. The list and an
 * empty-state text swap visibility on the observed isEmpty flag. Two included layouts, a progress
 * view and a calendar header, receive the viewModel's progress and calendarClickHandler. A new
 * viewModel marks bit 1, and an isEmpty change arrives through onFieldChange as bit 0.
 * executeBindings applies whichever parts those bits cover and then runs both included bindings in
 * the same pass, so invalidateAll and hasPendingBindings also reach into them.
 */
package app.databinding;

import com.velnetia.talbevan.BR;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionUnknownFragmentVM;
import retrofit.rxjava.CalendarViewModel;

public final class RecognitionUnknownFragmentBinding2 extends RecognitionUnknownFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. The root FrameLayout (0) includes layout_progress_base into slot 5,
        // and the LinearLayout at slot 1 includes layout_calendar_header into slot 4. The
        // swipe-refresh layout, found by id, takes slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress_base"},
            new int[] {5},
            new int[] {com.velnetia.talbevan.R.layout.layout_progress_base});
        sIncludes.setIncludes(1, 
            new String[] {"layout_calendar_header"},
            new int[] {4},
            new int[] {com.velnetia.talbevan.R.layout.layout_calendar_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velnetia.talbevan.R.id.srl_recognitions, 6);
    }
    public final app.databinding.LayoutProgressBinding progressLayout;
    public final app.databinding.ImageTextBinding calendarHeader;

    // Bit 0: observed field, bit 1: viewModel, bit 2: full rebind.
    public long mDirtyFlags = -1L;

    public RecognitionUnknownFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecognitionUnknownFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.progressLayout = (app.databinding.LayoutProgressBinding) bindings[5];
        // setContainedBinding ties the included binding to this one so its rebinds run as part of
        // this binding's passes.
        setContainedBinding(this.progressLayout);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.calendarHeader = (app.databinding.ImageTextBinding) bindings[4];
        setContainedBinding(this.calendarHeader);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning bit 2 instead of OR-ing drops the finer bits, which bit 2 already
                // covers. Both included bindings are invalidated too, so their views are redone in
                // the next pass.
                mDirtyFlags = 0x4L;
        }
        calendarHeader.invalidateAll();
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, since this binding's
        // pass is what executes them.
        if (calendarHeader.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(RecognitionUnknownFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 makes the next pass reread calendarClickHandler, progress and isEmpty.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RecognitionUnknownFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is isEmpty, the only field this binding registers.
                return onChangeViewModelIsEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEmpty(ObservableBoolean viewModelIsEmpty, int fieldId) {
        // For example, isEmpty.set(true) leaves only 0x1. That passes 0x7 and fails 0x6, so the
        // next pass hides recyclerView and shows emptyText without touching the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        RecognitionUnknownFragmentVM viewModel = this.viewModel;
        CalendarViewModel viewModelCalendarClickHandler = null;
        int viewModelIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelIsEmptyBoolean = false;
        ObservableBoolean viewModelIsEmpty = null;
        LayoutProgressVM viewModelProgress = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 is bits 1 and 2, so only a new viewModel or a full rebind rereads
            // calendarClickHandler and progress. An isEmpty change skips them.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.calendarClickHandler
                        viewModelCalendarClickHandler = viewModel.calendarClickHandler;
                    }

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
            }

                // isEmpty is read on any dirty bit, including its own, so a change to the field
                // alone refreshes both visibilities.
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty;
                }
                // Moves the slot-0 listener to the current isEmpty field, or drops it when the
                // viewModel or the field is null.
                updateRegistration(0, viewModelIsEmpty);


                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty.value
                    viewModelIsEmptyBoolean = viewModelIsEmpty.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsEmptyBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.isEmpty.value ? View.VISIBLE : View.GONE
                viewModelIsEmptyViewVISIBLEViewGONE = ((viewModelIsEmptyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isEmpty.value ? View.GONE : View.VISIBLE
                viewModelIsEmptyViewGONEViewVISIBLE = ((viewModelIsEmptyBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Pushes the progress and handler models into the included bindings. Each gets a null
        // model when the viewModel is null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressLayout.setViewModel(viewModelProgress);
            this.calendarHeader.setInfo(viewModelCalendarClickHandler);
        }
        // The two views are always opposite. isEmpty true hides recyclerView and shows
        // emptyText; false, a null field or a null viewModel does the reverse.
        if ((dirtyFlags & 0x7L) != 0) {

            this.recyclerView.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
            this.emptyText.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        // Runs the included bindings after they received their models above, so both draw from
        // those models in this same pass.
        executeBindingsOn(calendarHeader);
        executeBindingsOn(progressLayout);
    }
}
