/*
 * Renders the dashboard tiles. setItems replaces the whole list and redraws it, and each bind
 * wraps the tile's DashBoardModel in a new ItemViewModel.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.ItemViewModel
import app.databinding.ItemBaseBinding2
import com.velnetia.talbevan.R
import com.velnetia.talbevan.view.dashboard.DashBoardModel

/**
 * The dashboard tiles (item_dashboard).
 */
class DashboardAdapter(private val context: Context) :
    RecyclerView.Adapter<DashboardAdapter.TileHolder>() {

    /**
     * Starts empty, so getItemCount is 0 and no tiles show until setItems is first called.
     */
    private var items: List<DashBoardModel> = emptyList()

    fun setItems(items: List<DashBoardModel>) {
        // The caller's list is kept by reference, so later changes to it appear only after another
        // notify or setItems.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder =
        TileHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_dashboard, parent, false
            )
        )

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        holder.binding.setItem(ItemViewModel(context, items[position]))
        holder.binding.executePendingBindings()
    }

    class TileHolder(val binding: ItemBaseBinding2) : RecyclerView.ViewHolder(binding.root)
}
