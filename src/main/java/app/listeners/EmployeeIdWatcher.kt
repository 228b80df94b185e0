/*
 * Sends the trimmed text of the employee ID field to the view model's checkEmployeeId after every
 * edit. Only afterTextChanged acts; the other two callbacks do nothing.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import com.velnetia.talbevan.view.addemployee.activity.AddEmployeeActivity

/**
 * Checks each typed employee ID with the server while an employee is being added. The answer
 * locks or unlocks the form through the view model's progress (EmpIdErrorObserver).
 */
class EmployeeIdWatcher(private val activity: AddEmployeeActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val employeeId = s.toString().trim()
        // Blank or whitespace-only text is never sent. Typing E12 sends E, E1 and E12 in turn,
        // each as its own check.
        if (employeeId.isNotEmpty()) {
            activity.viewModel.checkEmployeeId(employeeId)
        }
    }
}
