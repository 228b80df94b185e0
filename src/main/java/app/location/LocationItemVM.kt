package app.location

import com.velnetia.talbevan.model.location.Location

/**
 * A location row of a filter list (item_location_filter).
 */
class LocationItemVM(@JvmField val item: Location)
