/*
 * Holds a data-binding title and the click listener for a list row.
 */
package app.viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.velnetia.talbevan.callbacks.OnViewClickListener

class ListItemViewModel(val listener: OnViewClickListener) {
    var title = ObservableField<String>("")
    private val dot = ObservableInt(0)
}
