/*
 * Binds employee rows, giving each row a Picasso-loaded profile image and a summary view model.
 * The employees list is public and only grows here, so code that clears it must notify the adapter
 * itself.
 */
package app.employees.ui

import android.annotation.SuppressLint
import android.content.Context
import app.adapter.BaseRecyclerAdapter
import app.employees.callbacks.EmployeeSummaryViewModel
import app.viewholder.ViewHolder
import com.velnetia.talbevan.R
import app.databinding.ProfileImageBinding as ItemEmployeeBinding
import com.velnetia.talbevan.model.employee.Employee
import com.squareup.picasso.Picasso

class EmployeesAdapter(private val context: Context) :
    BaseRecyclerAdapter<ViewHolder>() {

    val employees: ArrayList<Employee> = ArrayList()
    private var binding: ItemEmployeeBinding? = null

    override fun getLayoutId(): Int = R.layout.item_employee

    override fun getItemCount(): Int = employees.size

    override fun bindItem(holder: ViewHolder, position: Int): Any? {
        // Positions past the end return null instead of binding.
        if (itemCount <= position) {
            return null
        }
        return try {
            val employee = employees[position]
            // Overwritten on every bind, so this field refers only to the most recently bound row.
            binding = holder.binding as ItemEmployeeBinding
            val viewModel = EmployeeSummaryViewModel(context, employee)
            // A null or failing image URL leaves the ic_user drawable shown.
            Picasso.get().load(employee.s3BucketImage?.imageUrl)
                .placeholder(R.drawable.ic_user).error(R.drawable.ic_user)
                .into((holder.binding as ItemEmployeeBinding).profileImage)
            binding?.setViewModel(viewModel)
            viewModel
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addEmployees(list: List<Employee>?) {
        if (list != null && list.size > 0) {
            val size = employees.size
            employees.addAll(list)
            // Appending 5 items to 20 notifies positions 20 to 24, while appending to an empty
            // list redraws everything instead.
            if (size > 0) {
                notifyItemRangeInserted(size, list.size)
            } else {
                notifyDataSetChanged()
            }

        }
    }

}
