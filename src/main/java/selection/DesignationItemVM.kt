package selection

import com.velnetia.talbevan.model.designation.Designation

/**
 * A designation row of the employee filter (item_designation_filter).
 */
class DesignationItemVM(@JvmField val designation: Designation)
