/*
 * Fills the generic checkable list with designations, each row bound to a DesignationItemVM.
 */
package adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.velnetia.talbevan.R
import app.databinding.CheckedItemBinding3
import com.velnetia.talbevan.model.designation.Designation
import selection.DesignationItemVM

/**
 * Checkable list of designations for the employee filter.
 */
class DesignationFilterAdapter(context: Context) : CheckFilterAdapter<Designation>(context, R.layout.item_designation_filter) {
    override fun bind(binding: ViewDataBinding, item: Designation) {
        (binding as CheckedItemBinding3).setItem(DesignationItemVM(item))
    }

    /**
     * The flag is flipped on the Designation itself and the adapter keeps no separate selection,
     * so whoever holds the items sees the choice.
     */
    override fun toggle(item: Designation) {
        item.isSelected = !item.isSelected
    }
}
