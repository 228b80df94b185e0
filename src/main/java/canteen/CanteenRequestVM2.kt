/*
 * Fills four observable fields once, in the constructor, from a CanteenRequest. Later changes to
 * that request are not reflected in the row.
 */
package canteen

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.util.DateUtils
import com.velnetia.talbevan.model.canteen.CanteenRequest

/**
 * Row of the canteen request list (item_canteen_request): the employee's name, the request's
 * status as its title, and its request time in the info part, shown only when the request has a
 * time.
 */
class CanteenRequestVM2(canteenRequest: CanteenRequest) {

    @JvmField val title: ObservableField<String> = ObservableField("")
    @JvmField val name: ObservableField<String> = ObservableField("")
    @JvmField val count: ObservableField<String> = ObservableField("")
    @JvmField val cardInfoVisible: ObservableBoolean = ObservableBoolean(false)

    init {
        name.set(canteenRequest.empName)
        title.set(canteenRequest.status)
        val time = canteenRequest.time
        // Without a time, count stays empty and cardInfoVisible stays false. With one, count holds
        // DateUtils.formatTimestamp's text and the info part is shown.
        if (time != null) {
            count.set(DateUtils.formatTimestamp(time))
            cardInfoVisible.set(true)
        }
    }
}
