/*
 * Dispatches a click to one of several screen actions picked by the integer type passed at
 * construction, casting the untyped target to the class that action expects. The branches clear a
 * search field, start an update, launch device selection for a new employee, refresh and close a
 * canteen filter, open a birthdate picker, gate the document picker behind an employee id and
 * storage permissions, or launch the camera from the document picker. Each branch that launches
 * through resultLauncher stores a resultCode on the activity first. A mismatched target fails with
 * a ClassCastException only when clicked.
 */
package app.ui.clicks

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.employees.ui.DateSetListener
import app.photo.PhotoActivity
import app.update.UpdateManagerHolder
import com.velnetia.talbevan.R
import com.velnetia.talbevan.camerax.CameraActivity
import com.velnetia.talbevan.view.addemployee.activity.AddEmployeeActivity
import com.velnetia.talbevan.view.canteen.CanteenRequestFilterFragment
import com.velnetia.talbevan.view.device.SelectDeviceActivity
import com.velnetia.talbevan.view.employees.ViewEmployeeActivity
import com.velnetia.talbevan.view.leave.ApplyLeaveActivity
import com.velnetia.talbevan.view.leave.DocumentPickerFragment
import java.util.Calendar

class MultiClickListener(
  private val target: Any,
  private val type: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      CLEAR_SEARCH -> {
        val holder = target as SearchFieldHolder
        // With no searchField, neither the text nor the query is cleared. Otherwise the text is
        // emptied before clearQuery runs.
        holder.searchField?.also { searchField ->
          searchField.text?.clear()
          holder.clearQuery()
        }
      }
      TRIGGER_UPDATE -> {
        val holder = target as UpdateManagerHolder
        holder.startUpdate()
      }
      SELECT_DEVICE -> {
        val activity = target as AddEmployeeActivity
        val intent = Intent(activity, SelectDeviceActivity::class.java)
        // A null or empty device list adds no Devices extra, so SelectDeviceActivity is started
        // without one.
        if (activity.viewModel.devices?.isNotEmpty() == true) {
          intent.putParcelableArrayListExtra(
            "Devices",
            activity.viewModel.devices
          )
        }
        // resultCode is set on the activity before the launch: 102 here and 101 in the camera
        // branch.
        activity.resultCode = 102
        activity.resultLauncher.launch(intent)
      }
      REFRESH_CANTEEN -> {
        val fragment = target as CanteenRequestFilterFragment
        fragment.selectFirstIfNoneSelected()
        // This matches the canteen filter branch in ActionClickListener, but it also raises
        // refreshTrigger before dismissing.
        fragment.viewModel.refreshTrigger.value = true
        fragment.dismiss()
      }
      SET_BIRTHDATE -> {
        val activity = target as ViewEmployeeActivity
        // hide keyboard if it's visible
        val imm =
          activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
          (activity.currentFocus ?: View(activity)).windowToken, 0
        )

        // prepare for dialog
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // DateSetListener gets the same calendar with 0, where ActionClickListener passes 1. No
        // minimum date is set here, so any day can be picked.
        val datePickerDialog = DatePickerDialog(
          activity,
          R.style.DatePickerTheme,
          DateSetListener(calendar, activity, 0),
          year,
          month,
          day
        )

        // show dialog and color its buttons
        datePickerDialog.show()
        val negativeButton =
          datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setTextColor(ContextCompat.getColor(activity, R.color.dark_sky_blue))
        val positiveButton =
          datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextColor(ContextCompat.getColor(activity, R.color.dark_sky_blue))
      }
      SELECT_DOCUMENTS -> {
        val activity = target as ApplyLeaveActivity
        // An employeeId of zero or below stops here with a toast, before any permission check.
        if (activity.employeeId <= 0) {
          val message = activity.getString(R.string.please_select_employee_id)
          if (!message.isNullOrEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
          }
          return
        }

        // examine permission before invoke document picker
        val shouldRequest =
          !(ContextCompat.checkSelfPermission(
              activity,
              Manifest.permission.READ_EXTERNAL_STORAGE
            ) ==
              PackageManager.PERMISSION_GRANTED ||
              ContextCompat.checkSelfPermission(
                  activity,
                  Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) ==
              PackageManager.PERMISSION_GRANTED)
        if (shouldRequest) {
          // request permission to read and write external storage
          ActivityCompat.requestPermissions(
            activity,
            arrayOf(
              Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            1
          )
          // This click ends after the request is made, and this branch does not show the picker.
          return
        }

        // display document picker
        DocumentPickerFragment().show(
          activity.supportFragmentManager,
          "DocumentPickerFragment"
        )
      }
      else -> {
        val fragment = target as DocumentPickerFragment
        // If the host is not an ApplyLeaveActivity, or the fragment has no activity, nothing
        // happens and the fragment stays open.
        if (fragment.activity is ApplyLeaveActivity) {
          val activity: PhotoActivity = fragment.activity as ApplyLeaveActivity
          val intent = Intent(activity, CameraActivity::class.java)
          // The action_type extra set to Leave tells the camera screen which flow opened it.
          intent.putExtra("action_type", "Leave")
          activity.resultCode = 101
          activity.resultLauncher.launch(intent)

          // close fragment
          fragment.dismiss()
        }
      }
    }
  }

  /**
   * Any type outside 0 to 5 reaches the else branch, which expects a DocumentPickerFragment as its
   * target.
   */
  companion object {
    private const val CLEAR_SEARCH = 0
    private const val TRIGGER_UPDATE = 1
    private const val SELECT_DEVICE = 2
    private const val REFRESH_CANTEEN = 3
    private const val SET_BIRTHDATE = 4
    private const val SELECT_DOCUMENTS = 5
  }
}
