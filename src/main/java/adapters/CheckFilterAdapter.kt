/*
 * Generic base for the employee filter's checkable lists. Subclasses supply the layout, how to
 * bind one item and how to flip it; this class owns items and handles taps. A tap toggles the item
 * at the row's current position and redraws only that row.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Shared shape of the employee filter lists: one checkable row per item, a tap flips the item's
 * selection. items is read and replaced by the filter sheet and its observers.
 */
abstract class CheckFilterAdapter<T>(val context: Context, private val layoutId: Int) :
    RecyclerView.Adapter<CheckFilterAdapter.Holder>() {

    @JvmField
    val items = ArrayList<T>()

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    abstract fun bind(binding: ViewDataBinding, item: T)

    abstract fun toggle(item: T)

    fun refreshData(list: ArrayList<T>) {
        // Clearing and refilling keeps the same list object, so references to items held elsewhere
        // see the new contents.
        items.clear()
        items.addAll(list)
        refresh()
    }

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        bind(holder.binding, items[position])
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            val index = holder.bindingAdapterPosition
            // NO_POSITION (-1) is returned while the row is being removed or the data reset;
            // indexing items with it would throw.
            if (index != RecyclerView.NO_POSITION) {
                toggle(items[index])
                notifyItemChanged(index)
            }
        }
    }
}
