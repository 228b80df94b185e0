/*
 * Binds each CanteenRequestFilterModel in items to a checked row showing its name and isSelected
 * state, and filtered reads the ticks back. filtered is recomputed on every read and keeps list
 * order. For example, items A (ticked), B and C (ticked) give [A, C].
 */
package app.ui.bridge

import adapter.BaseRecyclerAdapter
import app.databinding.CheckedItemBaseBinding
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.canteen.CanteenRequestFilterModel
import holder.ViewHolder

/**
 * The status list of the canteen request filter sheet (item_canteen_request_filter). A tap ticks
 * or unticks the row (FilterToggleListener), so several statuses can be chosen.
 */
class CanteenFilterAdapter : BaseRecyclerAdapter() {

    /**
     * Backs both the row count and filtered; its order is the row order on screen.
     */
    @JvmField val items = arrayListOf<CanteenRequestFilterModel>()

    /**
     * The ticked statuses.
     */
    val filtered: List<CanteenRequestFilterModel>
        get() = items.filter { it.isSelected }

    override fun getLayoutId(): Int = R.layout.item_canteen_request_filter

    override fun getItemCount(): Int = items.size

    override fun bindItem(holder: ViewHolder, position: Int): Any? {
        // The row layout must inflate a CheckedItemBaseBinding, or this cast throws
        // ClassCastException.
        val binding = holder.binding as CheckedItemBaseBinding
        val filter = items[position]
        binding.nameView.text = filter.name
        binding.nameView.isChecked = filter.isSelected
        binding.root.setOnClickListener(FilterToggleListener(holder, this))
        return Unit
    }
}
