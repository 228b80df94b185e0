package app.leave.ui;

import android.view.View;
import android.widget.AdapterView;

import com.velnetia.talbevan.view.leave.ApplyLeaveActivity;

import java.util.Objects;

/**
 * Item-click handler for the start-day-type dropdown. It maps position 0, 1, 2 to startDayType 3,
 * 1, 2 and mirrors the pick onto the end dropdown when fromDate equals toDate. It also stores the
 * chosen halfDayOptions label in startDayTypeText.
 */
public final class LeaveTypeClickListener implements AdapterView.OnItemClickListener {
    public final ApplyLeaveActivity activity;

    public LeaveTypeClickListener(ApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                activity.startDayType = 3;
                break;
            case 1:
                activity.startDayType = 1;
                break;
            case 2:
                activity.startDayType = 2;
                break;
        }
        // Mirroring keeps a single-day leave's end type equal to its start type. For example,
        // picking item 2 on a same-day range also selects item 2 for the end.
        if (Objects.equals(activity.getViewModel().fromDate.get(), activity.getViewModel().toDate.get())) {
            activity.selectDropdownItem(activity.mBinding.tvEndDateLeaveType, position);
        }
        activity.getViewModel().startDayTypeText.set(activity.halfDayOptions.get(position));
    }
}
