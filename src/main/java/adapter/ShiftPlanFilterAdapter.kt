/*
 * Shows the dashboard filter's shifts through ShiftItemVM rows. A tap flips the Shift's isSelected
 * flag and redraws that row, and assigning list redraws all rows, so the selection is read back
 * from the Shift objects.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.shifts.ShiftItemVM
import app.databinding.ShiftItemBinding
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.shiftplan.Shift

/**
 * The checkable shift list of the dashboard filter (item_shift_plan_filter). A tap ticks or unticks the row.
 */
class ShiftPlanFilterAdapter(private val context: Context) : RecyclerView.Adapter<ShiftPlanFilterAdapter.Holder>() {

    var list: List<Shift>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_shift_plan_filter, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list!![position]
        // A new view model is made on every bind, so it keeps no state of its own between binds;
        // the flag lives on the Shift.
        holder.binding.setViewModel(ShiftItemVM(item))
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            item.isSelected = !item.isSelected
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    class Holder(val binding: ShiftItemBinding) : RecyclerView.ViewHolder(binding.root)
}
