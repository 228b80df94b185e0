/*
 * Shows the dashboard filter's locations through LocationItemVM rows. The selection lives on each
 * Location: a tap flips it and redraws that row alone, while setting list rebuilds every row.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.location.LocationItemVM
import app.databinding.CheckedItemBinding
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.location.Location

/**
 * The checkable location list of the dashboard filter (item_location_filter). A tap ticks or unticks the row.
 */
class LocationFilterAdapter(private val context: Context) : RecyclerView.Adapter<LocationFilterAdapter.Holder>() {

    var list: List<Location>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_location_filter, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list!![position]
        holder.binding.setVm(LocationItemVM(item))
        holder.binding.executePendingBindings()
        // The listener is attached again on every bind and replaces the one from the row's
        // previous item, so a recycled row toggles its current item.
        holder.itemView.setOnClickListener {
            item.isSelected = !item.isSelected
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    class Holder(val binding: CheckedItemBinding) : RecyclerView.ViewHolder(binding.root)
}
