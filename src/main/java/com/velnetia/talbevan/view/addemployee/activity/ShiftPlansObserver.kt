/*
 * Stores each emitted shift plan list on the activity and binds it to the shift plan dropdown. The
 * dropdown shows plan names, and its item listener receives the same list.
 */
package com.velnetia.talbevan.view.addemployee.activity

import android.widget.ArrayAdapter
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.shiftplan.ShiftPlan
import app.listeners.ShiftEmployeeItemListener

internal class ShiftPlansObserver(private val activity: AddEmployeeActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        activity.shiftPlans = p1 as ArrayList<ShiftPlan>
        val adapter = ArrayAdapter(
            activity,
            R.layout.autocomplete_item,
            activity.shiftPlans.map { it.shiftPlanName }
        )
        activity.binding.shiftPlanInput.setAdapter(adapter)
        // The adapter has one row per plan in list order, so a row position matches the same index
        // in shiftPlans.
        activity.binding.shiftPlanInput.onItemClickListener =
            ShiftEmployeeItemListener(
                activity,
                activity.shiftPlans,
                0
            )
    }
}
