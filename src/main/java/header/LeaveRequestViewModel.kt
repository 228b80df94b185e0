/*
 * Bindable header state plus the listener that receives the header's clicks.
 */
package header

import androidx.databinding.ObservableField
import com.velnetia.talbevan.callbacks.OnViewClickListener

/**
 * The leave-requests header: its title, and whether the apply icon (103) shows. Clicks go to the
 * listener with the view ids 102 (back) and 103 (apply).
 */
class LeaveRequestViewModel(@JvmField val listener: OnViewClickListener) {
    /**
     * Starts empty until the screen sets a title.
     */
    @JvmField
    val title = ObservableField<String>("")
    /**
     * The apply icon shows until set otherwise.
     */
    @JvmField
    val iconVisible = ObservableField<Boolean>(true)
}
