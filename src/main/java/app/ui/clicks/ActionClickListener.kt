/*
 * Routes a view click to one of several actions chosen by the integer type given at construction,
 * casting the untyped target to whatever class that action needs. Each branch acts on its target
 * directly: it runs a handler, finishes a camera fragment's activity, opens the system date
 * settings, dismisses a canteen filter or a dialog, opens a start-date picker for a leave request,
 * or verifies an OTP. A type and target that do not match fail with a ClassCastException only when
 * clicked, not at construction.
 */
package app.ui.clicks

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.employees.ui.DateSetListener
import com.velnetia.talbevan.R
import com.velnetia.talbevan.camerax.fragments.CameraFragment
import com.velnetia.talbevan.view.canteen.CanteenRequestFilterFragment
import com.velnetia.talbevan.view.leave.ApplyLeaveActivity
import com.velnetia.talbevan.view.leave.OtpConfirmationFragment
import java.util.Calendar

class ActionClickListener(
  private val target: Any,
  private val type: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      ACTION_HANDLE -> {
        val handler = target as ActionHandler
        handler.handleAction()
      }
      CLOSE_ACTIVITY -> {
        val fragment = target as CameraFragment
        fragment.activity?.finish()
      }
      OPEN_DATE_SETTINGS -> {
        val context = target as Context
        context.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
      }
      FILTER_CANTEEN_REQUEST -> {
        val fragment = target as CanteenRequestFilterFragment
        fragment.selectFirstIfNoneSelected()
        fragment.dismiss()
      }
      CANCEL_DISCARD -> {
        val alertDialog = target as AlertDialog
        alertDialog.dismiss()
      }
      SELECT_START_DATE -> {
        val activity = target as ApplyLeaveActivity
        // A leaveTypeId of zero or below blocks the picker. An empty string resource shows no
        // toast, but the click still returns early.
        if (activity.leaveTypeId <= 0) {
          val message = activity.getString(R.string.please_select_leave_type)
          if (!message.isNullOrEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
          }
          return
        }

        // hide keyboard
        val imm =
          activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new View stands in so the call still gets a token, which is
        // null for a view not attached to a window.
        imm.hideSoftInputFromWindow(
          (activity.currentFocus ?: View(activity)).windowToken, 0
        )

        // prepare date picker dialog
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
          activity,
          R.style.MaterialCalendarTheme,
          DateSetListener(calendar, activity, 1),
          year,
          month,
          day
        )

        // limit minimum to current date
        datePickerDialog.datePicker.minDate = calendar.timeInMillis
        // Runs after minDate is set and before show, so the view model receives the dialog while
        // it is not yet visible.
        activity.viewModel.setDatePickerLimits(datePickerDialog)

        // display dialog
        datePickerDialog.show()
      }
      else -> {
        // Every type value other than the six constants lands here, for example 6 or -1, and the
        // target must be an OtpConfirmationFragment.
        val fragment = target as OtpConfirmationFragment
        val binding = fragment.mBinding
        if (!binding.otpView.isFilled()) {
          val message = fragment.getString(R.string.please_enter_otp)
          if (!message.isNullOrEmpty()) {
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
          }
        } else {
          // When opened from a leave detail, the detail view model's selectedPosition is sent as
          // the leave id. Otherwise the apply view model's leaveRequestId is used.
          val leaveId =
            if (fragment.fromLeaveDetail) {
              fragment.viewLeaveDetailViewModel.selectedPosition
            } else {
              fragment.applyLeaveViewModel.leaveRequestId
            }
          fragment.otpViewModel.verifyOtp(leaveId, binding.otpView.stringFromFields)
        }
      }
    }
  }

  /**
   * Values 0 to 5 select the named branches, and any other value selects the OTP branch.
   */
  companion object {
    private const val ACTION_HANDLE = 0
    private const val CLOSE_ACTIVITY = 1
    private const val OPEN_DATE_SETTINGS = 2
    private const val FILTER_CANTEEN_REQUEST = 3
    private const val CANCEL_DISCARD = 4
    private const val SELECT_START_DATE = 5
  }
}
