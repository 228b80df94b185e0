package checklist

import com.velnetia.talbevan.model.ImageFilter

/**
 * An image-availability row of the employee filter (item_image_availability_filter).
 */
class CheckableItemViewModel(@JvmField val item: ImageFilter)
