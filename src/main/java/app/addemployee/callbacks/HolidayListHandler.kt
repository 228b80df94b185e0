/*
 * On a "Success" ResponseModel, publishes holidayMasterList from its HolidayCalendarResponse
 * payload to viewModel.holidayCalendars. The progress indicator is left alone.
 */
package app.addemployee.callbacks

import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.holiday.HolidayCalendar
import com.velnetia.talbevan.model.holiday.HolidayCalendarResponse
import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

import java.util.ArrayList

class HolidayListHandler<T>(private val viewModel: AddEmployeeVM) : ResultConsumer<T> {
    override fun accept(t: T) {
        val res = t as ResponseModel<*>

        if (res.status.responseStatus == "Success") {
            (res.response as HolidayCalendarResponse?)?.holidayMasterList
            // Other statuses leave holidayCalendars unchanged. A null payload or list makes the
            // cast to a non-null ArrayList throw.
            viewModel.holidayCalendars.value = (
                (res.response as HolidayCalendarResponse?)?.holidayMasterList as ArrayList<HolidayCalendar>
            )
        }
    }
}
