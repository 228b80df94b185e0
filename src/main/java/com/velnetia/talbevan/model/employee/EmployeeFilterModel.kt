/*
 * Holds the employee filter option lists in one process-wide object, so every caller reads and
 * changes the same lists. Each option carries an isSelected flag. isFilterApplied is true when any
 * list has a selected entry.
 */
package com.velnetia.talbevan.model.employee

import com.velnetia.talbevan.model.ImageFilter
import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.department.Department
import com.velnetia.talbevan.model.designation.Designation
import com.velnetia.talbevan.model.device.Device

object EmployeeFilterModel {
    /**
     * This list is declared var, so it can be replaced whole, while the other lists can only be
     * changed in place.
     */
    var imageAvailabilityList = arrayListOf<ImageFilter>()
    val companyList= arrayListOf<Company>()
    val departmentList= arrayListOf<Department>()
    val designationList= arrayListOf<Designation>()
    val deviceList= arrayListOf<Device>()
    val empStatusList= arrayListOf<EmployeeStatus>()

    fun clearFilter(){
        imageAvailabilityList.clear()
        companyList.clear()
        departmentList.clear()
        designationList.clear()
        deviceList.clear()
    }

    fun isFilterApplied(): Boolean {
        return  imageAvailabilityList.any { it.isSelected } || companyList.any { it.isSelected } ||
                departmentList.any { it.isSelected } || designationList.any { it.isSelected } ||
                deviceList.any { it.isSelected } || empStatusList.any { it.isSelected }
    }

}
