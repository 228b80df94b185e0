/*
 * Stores each emitted location list on the activity and binds it to the location dropdown. The
 * dropdown shows location names, and its item listener receives the same list.
 */
package com.velnetia.talbevan.view.addemployee.activity

import android.widget.ArrayAdapter
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.location.Location
import app.listeners.LocationCompanyItemListener

internal class LocationsObserver(private val activity: AddEmployeeActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        activity.locations = p1 as ArrayList<Location>
        val adapter = ArrayAdapter(
            activity,
            R.layout.autocomplete_item,
            activity.locations.map { it.locationName }
        )
        activity.binding.locationInput.setAdapter(adapter)
        // The adapter has one row per location in list order, so a row position matches the same
        // index in locations.
        activity.binding.locationInput.onItemClickListener =
            LocationCompanyItemListener(
                activity,
                activity.locations,
                0
            )
    }
}
