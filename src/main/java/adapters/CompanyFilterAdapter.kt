/*
 * Fills the generic checkable list with companies, using item_company_filter rows bound to a
 * CompanyItemViewModel.
 */
package adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.velnetia.talbevan.R
import app.company.CompanyItemViewModel
import app.databinding.ItemBaseBinding
import com.velnetia.talbevan.model.company.Company

/**
 * Checkable list of companies for the employee filter.
 */
class CompanyFilterAdapter(context: Context) : CheckFilterAdapter<Company>(context, R.layout.item_company_filter) {
    /**
     * The cast holds because item_company_filter is the only layout the base class inflates for
     * this adapter.
     */
    override fun bind(binding: ViewDataBinding, item: Company) {
        (binding as ItemBaseBinding).setViewModel(CompanyItemViewModel(item))
    }

    override fun toggle(item: Company) {
        item.isSelected = !item.isSelected
    }
}
