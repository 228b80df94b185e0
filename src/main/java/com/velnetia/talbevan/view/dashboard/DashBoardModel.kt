/*
 * Turns the dashboard attendance counts into the ordered list of labelled tiles the dashboard
 * shows, one DashBoardModel per tile. buildItems reads the shared PreferenceStore, creating it on
 * first use, and adds the leave and holiday tiles only when leave is enabled there.
 */
package com.velnetia.talbevan.view.dashboard

import android.content.Context
import androidx.annotation.Keep
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.dashboard.DashboardDeatilsCount
import preferences.PreferenceStore

@Keep
data class DashBoardModel(
    var itemName: String? = "",
    var count: Int = 0,
    var type: TYPE = TYPE.CHECKED_IN
) {
    enum class TYPE {CHECKED_IN,MIS_COUNT,CHECKED_OUT,ON_LEAVE,WEEKLY_OFF,HOLIDAY_COUNT,SHORT_HOURS_COUNT,NOT_CHECKED_IN}

    companion object {
        /**
         * Return list of Items
         * @param context
         * @param count dashboard counts, may be null
         * @return [DashBoardModel] list
         */
        fun buildItems(context: Context,count: DashboardDeatilsCount?): List<DashBoardModel> {
            val list = ArrayList<DashBoardModel>()
            // A null count, or any null field in it, becomes 0, so each tile still appears,
            // showing zero.
            val checked = count?.checkInCount ?: 0
            val mis = count?.misCount ?: 0
            val notCheckedIn = count?.notCheckedIn ?: 0
            val checkdOut = count?.checkOutCount ?: 0
            val onLeave = count?.leaveCount ?: 0
            val holiday = count?.holidayCount ?: 0
            val weeklyOff = count?.weekOffCount ?: 0
            val shortHours = count?.shortHoursCount ?: 0
            // Double-checked lazy creation of the shared PreferenceStore: the second null test
            // inside the lock stops two threads that both saw null from each installing an
            // instance.
            if (PreferenceStore.instance == null) {
                synchronized(PreferenceStore::class.java) {
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(context)
                    }
                }
            }
            val preference = PreferenceStore.instance ?: PreferenceStore(context)
            val isLeaveEnabled = preference.isLeaveEnabled
            // Tiles go in a fixed order: checked in, mis count, short hours, then on leave and
            // holiday when leave is enabled, then checked out; so the list holds 6 items with
            // leave enabled and 4 without.
            list.add(DashBoardModel(context.getString(R.string.checked_in),checked,TYPE.CHECKED_IN))
            list.add(DashBoardModel(context.getString(R.string.mis_count),mis,TYPE.MIS_COUNT))
            list.add(DashBoardModel(context.getString(R.string.short_hours),shortHours,TYPE.SHORT_HOURS_COUNT))
            if (isLeaveEnabled) {
                list.add(DashBoardModel(context.getString(R.string.on_leave),onLeave,TYPE.ON_LEAVE))
                list.add(DashBoardModel(context.getString(R.string.holiday),holiday,TYPE.HOLIDAY_COUNT))
            }
            list.add(DashBoardModel(context.getString(R.string.checked_out),checkdOut,TYPE.CHECKED_OUT))
            return list
        }
    }

}
