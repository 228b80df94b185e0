/*
 * BaseRecyclerAdapter supplies the row layout id and calls bindItem per position, which reads that
 * row's MealSummaryBinding and the meal at the same index of items.
 */
package ui

import adapter.BaseRecyclerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import app.databinding.MealSummaryBinding
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.canteen.MealItem
import holder.ViewHolder

/**
 * The meal list of the canteen request detail (item_meal_item): each meal's name and quantity.
 */
class DocumentPreviewAdapter(val activity: Activity) : BaseRecyclerAdapter() {

    val items = arrayListOf<MealItem>()

    override fun getLayoutId(): Int = R.layout.item_meal_item

    override fun getItemCount(): Int = items.size

    override fun bindItem(holder: ViewHolder, position: Int): Any? {
        val binding = holder.binding as MealSummaryBinding
        val meal = items[position]
        binding.tvMealName.text = meal.ItemName
        // The quantity is the raw qty with " Qty." appended, so a qty of 3 shows "3 Qty.".
        binding.tvMealQuantity.text = "${meal.qty} Qty."
        return Unit
    }

    /**
     * A null list empties the preview.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(items: List<MealItem>?) {
        // Clearing first makes this a full replace rather than an append; notifyDataSetChanged
        // then redraws every row.
        this.items.clear()
        if (items != null) this.items.addAll(items)
        notifyDataSetChanged()
    }
}
