/*
 * Binds the leave request screen: it hands parts of LeaveRequestsVM to three included layouts and
 * swaps the list and the title text depending on the view model's refreshing flag. Dirty bits
 * record why a pass is due: 0x4 when the observed flag changes, 0x8 when setViewModel runs and
 * 0x10 on invalidateAll. executeBindings reads the view model for those bits, pushes the results
 * to the views and included bindings, and then runs each included binding's own pass.
 * invalidateAll and hasPendingBindings also cascade to the included bindings, so the screen counts
 * as settled only when all four are.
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

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.leave.LeaveRequestsVM;

import retrofit.rxjava.CalendarViewModel;
import header.LeaveRequestViewModel;

public final class LeaveRequestsBindingImpl extends LeaveRequestsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, contains three included layouts: layout_header_leave_request in slot
        // 3, layout_calendar_header in slot 4 and layout_progress_base in slot 5. Slot 6 is found
        // by id, and slots 1 and 2 come from the layout's binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[] {"layout_header_leave_request", "layout_calendar_header", "layout_progress_base"}
                , new int[] {3, 4, 5}
                , new int[] {R.layout.layout_header_leave_request, R.layout.layout_calendar_header, R.layout.layout_progress_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_leave_transactions, 6);
    }
    public long mDirtyFlags = -1L;
    public final LayoutProgressBinding progressBinding;

    public LeaveRequestsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LeaveRequestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the calendar header include, is stored as headerBinding, and slot 3, the leave
        // request header include, is stored as layoutCalendarHeader. executeBindings feeds them
        // the calendar helper and the header model to match.
        super(bindingComponent, root, (ImageTextBinding) bindings[4], (ProfileItemBinding) bindings[3],
                (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[6], (TextView) bindings[2]);
        // included layouts report their changes to this binding
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.layoutCalendarHeader);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBinding = (LayoutProgressBinding) bindings[5];
        setContainedBinding(this.progressBinding);
        this.leaveList.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            // Only slot 2 is registered, in executeBindings, for the refreshing flag; its change
            // sets 0x4, and returning true makes the library schedule a rebind that recomputes
            // visibility.
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LeaveRequestsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LeaveRequestsVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 falls in both masks used by executeBindings, so a new view model re-reads the
            // include models and the refreshing flag.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means changes made during the pass set fresh
            // bits and schedule another pass.
            mDirtyFlags = 0;
        }
        LayoutProgressVM viewModelRequestProgress = null;
        LeaveRequestsVM viewModel = this.viewModel;
        LeaveRequestViewModel viewModelHeader = null;
        int ivBroiler12Visibility = 0;
        boolean item_DOT_isRefreshLeaveListCount = false;
        CalendarViewModel viewModelCalendar = null;
        ObservableBoolean item_DOT_isRefresh = null;
        int tvTransactionsVisibility = 0;

        // Mask 0x1c covers a flag change (0x4), a new view model (0x8) and invalidateAll (0x10),
        // while mask 0x18 leaves out 0x4. For example, when only isRefreshing toggles, dirtyFlags
        // is 0x4: 0x4 & 0x1c is nonzero but 0x4 & 0x18 is zero, so only the two visibilities are
        // reapplied and the includes keep their models.
        if ((dirtyFlags & 0x1cL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        viewModelHeader = viewModel.header;
                        viewModelCalendar = viewModel.calendarHelper;
                        viewModelRequestProgress = viewModel.layoutProgress;
                    }
            }

                    if (viewModel != null) {
                        item_DOT_isRefresh = viewModel.isRefreshing;
                    }
                    // Registers the current ObservableBoolean in slot 2 and replaces any earlier
                    // one; a null view model passes null, so nothing is observed in that slot.
                    updateRegistration(2, item_DOT_isRefresh);


                    if (item_DOT_isRefresh != null) {
                        item_DOT_isRefreshLeaveListCount = item_DOT_isRefresh.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(item_DOT_isRefreshLeaveListCount) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // While refreshing, the title is shown and the list hidden; otherwise the list
                    // shows and the title is gone, which is also the result for a null view model.
                    tvTransactionsVisibility = (item_DOT_isRefreshLeaveListCount) ? View.VISIBLE : View.GONE;
                    ivBroiler12Visibility = (item_DOT_isRefreshLeaveListCount) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.headerBinding.setInfo(viewModelCalendar);
            this.layoutCalendarHeader.setVm(viewModelHeader);
            this.progressBinding.setViewModel(viewModelRequestProgress);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.leaveList.setVisibility(ivBroiler12Visibility);
            this.titleText.setVisibility(tvTransactionsVisibility);
        }
        // Included bindings run their own pending work in this same pass, after their models have
        // been set above.
        executeBindingsOn(this.layoutCalendarHeader);
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.progressBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included layout also counts as pending for this screen.
        if (layoutCalendarHeader.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which passes both masks in executeBindings, then marks each
                // include for a full rebind as well.
                mDirtyFlags = 0x10L;
        }
        layoutCalendarHeader.invalidateAll();
        headerBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }
}
