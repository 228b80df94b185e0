/*
 * Holds four process-wide lists that the dashboard filter fills and reads back. The Kotlin
 * properties return the same list objects as the Java fields, so a change made through either is
 * seen through both.
 */
package filter

import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.department.Department
import com.velnetia.talbevan.model.location.Location
import com.velnetia.talbevan.model.shiftplan.Shift

/**
 * The dashboard filter last applied: the items ticked in each list when Apply was pressed.
 */
object FilterSelection {
    @JvmField
    val selectedLocations = ArrayList<Location>()

    @JvmField
    val selectedCompanies = ArrayList<Company>()

    @JvmField
    val selectedDepartments = ArrayList<Department>()

    @JvmField
    val selectedShifts = ArrayList<Shift>()

    /**
     * An alias, not a copy, of selectedLocations; the three getters below work the same way.
     */
    val locations: ArrayList<Location>
        get() = selectedLocations

    val companies: ArrayList<Company>
        get() = selectedCompanies

    val departments: ArrayList<Department>
        get() = selectedDepartments

    val shifts: ArrayList<Shift>
        get() = selectedShifts

    /**
     * True when any one list has an entry; all four empty means no filter is applied.
     */
    fun isFilterApplied(): Boolean =
        selectedLocations.isNotEmpty() || selectedCompanies.isNotEmpty() ||
            selectedDepartments.isNotEmpty() || selectedShifts.isNotEmpty()
}
