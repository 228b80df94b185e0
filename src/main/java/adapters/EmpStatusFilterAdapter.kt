/*
 * Fills the generic checkable list with employee statuses, each row bound to a StatusItemVM
 * through setVm.
 */
package adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.velnetia.talbevan.R
import app.databinding.StatusItemBindingBase
import app.status.StatusItemVM
import com.velnetia.talbevan.model.employee.EmployeeStatus

/**
 * Checkable list of employee statuses for the employee filter.
 */
class EmpStatusFilterAdapter(context: Context) : CheckFilterAdapter<EmployeeStatus>(context, R.layout.item_employee_status_filter) {
    override fun bind(binding: ViewDataBinding, item: EmployeeStatus) {
        (binding as StatusItemBindingBase).setVm(StatusItemVM(item))
    }

    /**
     * Toggling twice restores the first state, and the base class redraws the row after each call.
     */
    override fun toggle(item: EmployeeStatus) {
        item.isSelected = !item.isSelected
    }
}
