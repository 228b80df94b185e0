package app.status

import com.velnetia.talbevan.model.employee.EmployeeStatus

/**
 * An employee-status row of the employee filter (item_employee_status_filter).
 */
class StatusItemVM(@JvmField val status: EmployeeStatus)
