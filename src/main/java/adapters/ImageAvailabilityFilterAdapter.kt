/*
 * Fills the generic checkable list with image-availability options, each row bound to a
 * CheckableItemViewModel.
 */
package adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.velnetia.talbevan.R
import app.databinding.CheckableItemBinding
import checklist.CheckableItemViewModel
import com.velnetia.talbevan.model.ImageFilter

/**
 * Checkable list of image availabilities for the employee filter.
 */
class ImageAvailabilityFilterAdapter(context: Context) : CheckFilterAdapter<ImageFilter>(context, R.layout.item_image_availability_filter) {
    /**
     * The view model is rebuilt on every bind, so it only mirrors the ImageFilter, which keeps the
     * selection.
     */
    override fun bind(binding: ViewDataBinding, item: ImageFilter) {
        (binding as CheckableItemBinding).setViewModel(CheckableItemViewModel(item))
    }

    override fun toggle(item: ImageFilter) {
        item.isSelected = !item.isSelected
    }
}
