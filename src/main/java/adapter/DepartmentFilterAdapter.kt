/*
 * Shows the dashboard filter's departments, each row bound to a new DepartmentViewModel, and a tap
 * flips the Department's own isSelected flag. Assigning list redraws all rows; a tap redraws only
 * the tapped one.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import department.DepartmentViewModel
import app.databinding.DepartmentItemBaseBinding
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.department.Department

/**
 * The checkable department list of the dashboard filter (item_department_filter). A tap ticks or unticks the row.
 */
class DepartmentFilterAdapter(private val context: Context) : RecyclerView.Adapter<DepartmentFilterAdapter.Holder>() {

    var list: List<Department>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_department_filter, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The non-null assertion is reached only for existing rows, and getItemCount reports 0
        // while list is null, so no row asks for an item then.
        val item = list!![position]
        holder.binding.setItem(DepartmentViewModel(item))
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            item.isSelected = !item.isSelected
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    class Holder(val binding: DepartmentItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
