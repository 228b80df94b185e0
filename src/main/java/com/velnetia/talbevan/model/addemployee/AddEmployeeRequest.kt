/*
 * Holds the fields sent to add one employee, with related records referred to by small wrapper
 * objects that each carry only an id.
 */
package com.velnetia.talbevan.model.addemployee

/**
 * Only deviceIds, empId, the names and the image list lack defaults, and active defaults to true.
 */
data class AddEmployeeRequest(
    val aadharNumber: Long? = null,
    val department: DepartmentRequest? = null,
    val designation: DesignationRequest? = null,
    val location: LocationRequest? = null,
    val shiftPlan: ShiftPlanRequest? = null,
    val holidayCalendar: HolidayCalendarRequest? = null,
    val deviceIds: ArrayList<Int>,
    val empId: String,
    val firstName: String,
    val lastName: String,
    val s3BucketImageUrls: List<S3BucketImageRequest>,
    val active: Boolean = true,
    val imageEvent: String? = "",
    val joiningDate: String? = ""
)
