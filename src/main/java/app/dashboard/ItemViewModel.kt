/*
 * Exposes one DashBoardModel to a tile layout as observable text.
 */
package app.dashboard

import android.content.Context
import androidx.databinding.ObservableField
import com.velnetia.talbevan.view.dashboard.DashBoardModel

/**
 * One dashboard tile: its count and label.
 */
class ItemViewModel(
    @JvmField val context: Context,
    @JvmField val model: DashBoardModel
) {
    /**
     * Both fields are set once from the model at construction, so later changes to the model do
     * not reach the tile.
     */
    @JvmField
    val value = ObservableField<String>(model.count.toString())

    @JvmField
    val label = ObservableField<String>(model.itemName)
}
