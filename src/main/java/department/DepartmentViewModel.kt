package department

import com.velnetia.talbevan.model.department.Department

/**
 * A department row of a filter list (item_department_filter).
 */
class DepartmentViewModel(@JvmField val department: Department)
