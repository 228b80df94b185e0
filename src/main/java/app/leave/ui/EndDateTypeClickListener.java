/*
 * Item-click handler for the end-day-type dropdown. When the to and from field texts differ, it
 * maps position 0, 1, 2 to endDayType 3, 1, 2. In every case it copies the halfDayOptions label at
 * that position into the view model's endDayTypeText.
 */
package app.leave.ui;

import android.view.View;
import android.widget.AdapterView;

import com.velnetia.talbevan.view.leave.ApplyLeaveActivity;

import java.util.Objects;

public final class EndDateTypeClickListener implements AdapterView.OnItemClickListener {
    public final ApplyLeaveActivity activity;

    public EndDateTypeClickListener(ApplyLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String toText = String.valueOf(activity.mBinding.mEditTo.getText());
        // While both texts match, endDayType keeps the 0 that DatePickerListener set for a
        // single-day range.
        if (!Objects.equals(toText, String.valueOf(activity.mBinding.mEditFrom.getText()))) {
            switch (position) {
                case 0:
                    activity.endDayType = 3;
                    break;
                case 1:
                    activity.endDayType = 1;
                    break;
                case 2:
                    activity.endDayType = 2;
                    break;
            }
        }
        // Positions above 2 still update the label but leave endDayType unchanged. get throws if
        // the position is past the end of halfDayOptions.
        activity.getViewModel().endDayTypeText.set(activity.halfDayOptions.get(position));
    }
}
