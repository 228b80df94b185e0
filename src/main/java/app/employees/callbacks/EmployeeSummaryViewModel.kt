/*
 * Builds the summary line for one employee once, at construction. Empty names count as unset. For
 * example, a designation of "Engineer" and a department of "Sales" give "Engineer, Sales", a
 * department alone gives "Sales", and neither gives the placeholder string. Later changes to the
 * employee do not update the summary.
 */
package app.employees.callbacks

import android.content.Context

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.employee.Employee

class EmployeeSummaryViewModel(@JvmField val context: Context, @JvmField val employee: Employee) : ViewModel() {

	@JvmField val summary = ObservableField("")

	init {
		// Designation and department joined by a comma, or a placeholder when neither is set
		summary.set(StringBuilder().run {
			// also returns the non-null designation, so the department-only branch after ?: is
			// skipped whenever a designation is present.
			employee.designation?.designationName?.takeIf { it.isNotEmpty() }?.also {
				this.append(employee.designation?.designationName)
				employee.department?.departmentName?.takeIf { it.isNotEmpty() }?.also {
					this.append(", ")
					this.append(employee.department?.departmentName)
				}
			} ?: employee.department?.departmentName?.takeIf { it.isNotEmpty() }?.let {
				this.append(employee.department?.departmentName)
			} ?: this.append(context.getString(R.string.not_available_))
			this
		}.toString())
	}
}
