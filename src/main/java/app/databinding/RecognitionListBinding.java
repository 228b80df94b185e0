/*
 * Binds a CanteenRequestVM to a list screen with a title text, a calendar header include, a
 * progress include, a recycler list and a footer text. setViewModel, invalidateAll and
 * onFieldChange record changes as bits in mDirtyFlags. executeBindings takes and clears those bits
 * and rereads the title, the showEmptyView flag and the two include models as the bits require. It
 * then runs both included bindings. Because title and showEmptyView are observed, changing either
 * one schedules a rebind without replacing the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.canteen.CanteenRequestVM;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import retrofit.rxjava.CalendarViewModel;

public final class RecognitionListBinding extends FragmentCanteenRequestBinding  {

    /**
     * The ConstraintLayout in slot 2 holds the calendar header include at index 5 and the progress
     * include at index 6 of an 11-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id go to slots 7 to 10. Slots 9 and 10 reach the superclass as the
     * toolbar and the swipe-refresh layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, new String[]{"layout_calendar_header", "layout_progress_base"}, new int[]{5, 6}, new int[]{R.layout.layout_calendar_header, R.layout.layout_progress_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.toolbar_container, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.srl_recognitions, 10);
    }

    /**
     * Bits: 1 title, 2 showEmptyView, 4 headerLayout, 8 viewModel replaced, 16 full refresh. The
     * value is -1 until invalidateAll in the constructor sets it to 16.
     */
    public long mDirtyFlags = -1;
    public final LayoutProgressBaseBinding mLayoutProgressBase;
    public RecognitionListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 11-slot array, and the private constructor takes views out of it
        // by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    // views are mapped once and handed on to the superclass
    private RecognitionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageTextBinding) bindings[5],
            (TextView) bindings[1],
            (RecyclerView) bindings[3],
            (SwipeRefreshLayout) bindings[10],
            (Toolbar) bindings[9],
            (TextView) bindings[4]);
        setContainedBinding(headerLayout);
        // These views were found by their binding tags, and each tag is cleared once the view is
        // mapped.
        titleText.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        mLayoutProgressBase = (LayoutProgressBaseBinding) bindings[6];
        setContainedBinding(mLayoutProgressBase);
        recyclerView.setTag(null);
        footerText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (headerLayout.hasPendingBindings()) {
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
                // 16 lies in every mask that executeBindings tests (27, 25, 24 and 26), so the
                // next pass redoes each step, and both includes are invalidated too.
                mDirtyFlags = 16L;
            }
            headerLayout.invalidateAll();
            mLayoutProgressBase.invalidateAll();
            requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CanteenRequestVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 match the updateRegistration calls for title and showEmptyView. Only
        // fieldId 0, a change of the whole value, sets a bit.
        switch (localFieldId) {
            case 0 :
                // viewModel.title
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // viewModel.showEmptyView
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                // headerLayout
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    @Override
    public final void setViewModel(CanteenRequestVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 8 lies in every mask, so a new model rereads title, showEmptyView and both
            // include models.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps bits set by other threads during the pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title0 = null;
        boolean showEmptyViewGetViewModel1Int0state0 = false;
        int showEmptyViewViewInt8Int0Int1 = 0;
        int showEmptyViewViewInt8Int0Int10 = 0;
        CanteenRequestVM viewModel = this.viewModel;
        LayoutProgressVM viewModelLayoutProgress2 = null;
        ObservableBoolean ViewModelShowEmptyView1 = null;
        CalendarViewModel viewModelCalendarHandler = null;
        ObservableField ViewModelTitle2 = null;

        // 27 is 1|2|8|16: a title or showEmptyView change, a new model or a full refresh.
        if ((dirtyFlags & 27) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    ViewModelTitle2 = viewModel.title;
                }
                // Slot 0 follows the current title field, or drops its listener when the model or
                // the field is null.
                updateRegistration(0, ViewModelTitle2);

                if (ViewModelTitle2 != null) {
                    // read viewModel.title.get()
                    title0 = (String) ViewModelTitle2.get();
                }
            }
            // 24 is 8|16. calendarHandler and layoutProgress are plain fields, so they are reread
            // only for a new model or a full refresh.
            if ((dirtyFlags & 24) != 0) {
                if (viewModel != null) {
                    // read viewModel.calendarHandler
                    viewModelCalendarHandler = viewModel.calendarHandler;
                    // read viewModel.layoutProgress
                    viewModelLayoutProgress2 = viewModel.layoutProgress;
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    // read viewModel.showEmptyView
                    ViewModelShowEmptyView1 = viewModel.showEmptyView;
                }
                // Slot 1 follows showEmptyView, so a flip of the flag returns as bit 2 and reruns
                // only the 26-mask steps.
                updateRegistration(1, ViewModelShowEmptyView1);

                if (ViewModelShowEmptyView1 != null) {
                    // read viewModel.showEmptyView.get()
                    showEmptyViewGetViewModel1Int0state0 = ViewModelShowEmptyView1.get();
                }
                if(showEmptyViewGetViewModel1Int0state0) {
                        dirtyFlags |= 64;
                        dirtyFlags |= 256;
                }
                else {
                        dirtyFlags |= 32;
                        dirtyFlags |= 128;
                }

                // read showEmptyView.get()? View.VISIBLE : View.GONE
                showEmptyViewViewInt8Int0Int1 = showEmptyViewGetViewModel1Int0state0 ? View.VISIBLE : View.GONE;
                // read !showEmptyView.get()? View.VISIBLE : View.GONE
                showEmptyViewViewInt8Int0Int10 = !showEmptyViewGetViewModel1Int0state0 ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 24) != 0) {
            // A null model passes null to both includes.
            this.headerLayout.setInfo(viewModelCalendarHandler);
            this.mLayoutProgressBase.setViewModel(viewModelLayoutProgress2);
        }
        if ((dirtyFlags & 25) != 0) {
            // A null title, from a null model or field, goes to setText as is.
            TextViewBindingAdapter.setText(this.titleText, title0);
        }
        if ((dirtyFlags & 26) != 0) {
            // The two views swap. When showEmptyView is true, the list is GONE and footerText is
            // VISIBLE; when it is false, or the model or field is null, the list is shown and
            // footerText is hidden.
            this.recyclerView.setVisibility(showEmptyViewViewInt8Int0Int10);
            this.footerText.setVisibility(showEmptyViewViewInt8Int0Int1);
        }
        // Both includes run in this same pass, after their variables have been set.
        executeBindingsOn(headerLayout);
        executeBindingsOn(mLayoutProgressBase);
    }
}
