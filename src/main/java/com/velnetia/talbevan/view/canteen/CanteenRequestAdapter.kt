/*
 * Binds a list of canteen requests to RecyclerView rows. On each bind the request's meals JSON is
 * parsed into MealItem objects and cached on the request, and the first meal is shown with its
 * quantity, plus a "+ more..." suffix when there are several. Row taps and the approve and reject
 * buttons go to a CanteenRequestListener. replaceItems swaps the whole list and then redraws every
 * row.
 */
package com.velnetia.talbevan.view.canteen

import android.annotation.SuppressLint
import android.content.Context
import adapter.BaseRecyclerAdapter as BaseAdapter
import com.google.gson.Gson
import com.velnetia.talbevan.R
import app.databinding.CanteenRequestBinding as ItemCanteenRequestBinding
import com.velnetia.talbevan.model.canteen.CanteenRequest
import com.velnetia.talbevan.model.canteen.CanteenRequestStatus
import com.velnetia.talbevan.model.canteen.MealItem
import holder.ViewHolder
import javax.inject.Inject
import json.ParameterizedListType
import canteen.CanteenRequestVM2

class CanteenRequestAdapter @Inject constructor(
    private val context: Context,
    @JvmField val listener: CanteenRequestListener
) : BaseAdapter() {

    @JvmField val items = arrayListOf<CanteenRequest>()

    override fun getLayoutId(): Int {
        return R.layout.item_canteen_request
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * Binding happens only when the holder's binding is the canteen request item binding; any
     * other binding type is left untouched.
     */
    override fun bindItem(holder: ViewHolder, position: Int) = holder.binding.run {
        if (this is ItemCanteenRequestBinding) {
            val request = items[position]
            val canteenInfo = CanteenRequestVM2(request)
            try {
                // The JSON is parsed on every bind and stored in mealsList, which the detail
                // screen reuses. For example, two meals where the first is Tea with qty 2 show
                // "Tea (2 Qty.) + more...". A parse exception is caught, and binding goes on with
                // the listeners, status and view model.
                val mealsList: List<MealItem> =
                    Gson().fromJson(request.meals, ParameterizedListType(MealItem::class.java))
                request.mealsList = mealsList
                if (!request.mealsList.isNullOrEmpty()) {
                    val meals =  request.mealsList!![0]
                    if(request.mealsList!!.size > 1){
                        mealsItem.text =  (meals.ItemName+" ("+meals.qty+" Qty.)" +" + more...")
                    }else{
                        mealsItem.text =  (meals.ItemName+" ("+meals.qty+" Qty.)")
                    }
                }
            } catch (exception: Exception) {
            }
            // Each listener looks the item up by the holder's adapter position at click time, so
            // it still works after a reorder, and getOrNull makes a stale or -1 position do
            // nothing.
            canteenRequestLayout.setOnClickListener { items.getOrNull(holder.adapterPosition)?.let { listener.onRequestSelected(it) } }
            approveButton.setOnClickListener { items.getOrNull(holder.adapterPosition)?.let { listener.onRequestAction(it,CanteenRequestStatus.APPROVED.status) } }
            rejectButton.setOnClickListener { items.getOrNull(holder.adapterPosition)?.let { listener.onRequestAction(it,CanteenRequestStatus.REJECTED.status) } }

            // A null status skips status binding.
            request.status?.let { bindStatus(context, titleText, it) }

            setViewModel(canteenInfo)
        }
    }

    interface CanteenRequestListener {
        fun onRequestAction(canteenRequest: CanteenRequest, status: String)
        fun onRequestSelected(canteenRequest: CanteenRequest)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(items: List<CanteenRequest>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
