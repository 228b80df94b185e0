/*
 * Abstract binding for the leave request list screen. It exposes two included layout bindings, the
 * list, its swipe-to-refresh wrapper and a title text, and it holds the LeaveRequestsVM passed to
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnetia.talbevan.viewmodel.leave.LeaveRequestsVM;

public abstract class LeaveRequestsBaseBinding extends ViewDataBinding {
    // views
    public final ImageTextBinding headerBinding;
    public final ProfileItemBinding layoutCalendarHeader;
    public final RecyclerView leaveList;
    public final SwipeRefreshLayout srlLeaveTransactions;
    public final TextView titleText;
    // variables
    public LeaveRequestsVM viewModel;

    public LeaveRequestsBaseBinding(Object bindingComponent, View root, ImageTextBinding headerBinding,
                                      ProfileItemBinding layoutCalendarHeader, RecyclerView leaveList,
                                      SwipeRefreshLayout srlLeaveTransactions, TextView titleText) {
        // Reserves three observable slots; LeaveRequestsBindingImpl uses slot 2 for the view
        // model's refreshing flag.
        super(bindingComponent, root, 3);
        this.headerBinding = headerBinding;
        this.layoutCalendarHeader = layoutCalendarHeader;
        this.leaveList = leaveList;
        this.srlLeaveTransactions = srlLeaveTransactions;
        this.titleText = titleText;
    }
    public abstract void setViewModel(LeaveRequestsVM viewModel);

}
