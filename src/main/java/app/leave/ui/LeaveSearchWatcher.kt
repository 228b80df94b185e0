/*
 * Reacts to edits in the employee search field. If no company is selected it shows a toast;
 * otherwise it schedules a delayed employee search.
 */
package app.leave.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import com.velnetia.talbevan.R
import com.velnetia.talbevan.view.leave.ApplyLeaveActivity

class LeaveSearchWatcher(private val activity: ApplyLeaveActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A companyId of zero or less means no company has been chosen.
        if (activity.viewModel.companyId <= 0) {
            val message: CharSequence? = activity.getString(R.string.please_select_company)
            if (!message.isNullOrEmpty()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        } else {
            // Text set by the autocomplete while completing a suggestion does not start a search.
            if (!activity.mBinding.autoCompleteSearch.isPerformingCompletion) {
                val keyword = s?.toString()?.trim()
                // Keywords are trimmed first, so " ab " becomes "ab" and is skipped, while "abc"
                // searches.
                if (!keyword.isNullOrEmpty() && keyword.length > 2) {
                    // Each qualifying edit posts its own DelayedSearchTask, which runs 800 ms
                    // later on the activity's handler.
                    activity.handler.postDelayed(DelayedSearchTask(activity, keyword), 800)
                }
            }
        }
    }

}
