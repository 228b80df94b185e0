/*
 * Shows the dashboard filter's companies, binding each row to a new CompanyItemViewModel. The
 * selection is stored on the Company objects themselves, so the code that assigned list reads the
 * choices back from the same objects. Replacing list redraws every row.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.company.CompanyItemViewModel
import app.databinding.ItemBaseBinding
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.company.Company

/**
 * The checkable company list of the dashboard filter (item_company_filter). A tap ticks or unticks the row.
 */
class CompanyFilterAdapter(private val context: Context) : RecyclerView.Adapter<CompanyFilterAdapter.Holder>() {

    var list: List<Company>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_company_filter, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list!![position]
        holder.binding.setViewModel(CompanyItemViewModel(item))
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            item.isSelected = !item.isSelected
            // The position is read when the tap happens, because the holder can move after
            // binding; rebinding only that row lets the layout show the flipped flag.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    class Holder(val binding: ItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
