/*
 * Fills the generic checkable list with departments, each item_department_filter row bound to a
 * DepartmentViewModel.
 */
package adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.velnetia.talbevan.R
import app.databinding.DepartmentItemBaseBinding
import com.velnetia.talbevan.model.department.Department
import department.DepartmentViewModel

/**
 * Checkable list of departments for the employee filter.
 */
class DepartmentFilterAdapter(context: Context) : CheckFilterAdapter<Department>(context, R.layout.item_department_filter) {
    /**
     * The cast to DepartmentItemBaseBinding relies on the base class inflating only the layout
     * passed to its constructor.
     */
    override fun bind(binding: ViewDataBinding, item: Department) {
        (binding as DepartmentItemBaseBinding).setItem(DepartmentViewModel(item))
    }

    override fun toggle(item: Department) {
        item.isSelected = !item.isSelected
    }
}
