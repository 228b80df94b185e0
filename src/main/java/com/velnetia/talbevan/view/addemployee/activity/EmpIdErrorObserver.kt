package com.velnetia.talbevan.view.addemployee.activity

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.velnetia.talbevan.R

/**
 * Styles the employee-ID hint from a status code and locks or unlocks the form.
 */
internal class EmpIdErrorObserver(private  val activity: AddEmployeeActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // A null value, or any value other than 1 or 2, changes nothing.
        when (p1 as Int?) {
            // 1 sets the hint to error red, marks the employee loaded and disables the form.
            1 -> {
                activity.mBinding.tilEmpId.setDefaultHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.error_red
                        )
                    )
                )
                activity.isEmployeeLoaded = true
                activity.disableFormFields()
            }
            // 2 restores the normal hint and re-enables every field.
            2 -> {
                activity.mBinding.tilEmpId.setDefaultHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.black_opacity38
                        )
                    )
                )
                activity.isEmployeeLoaded = false
                // The employee-ID field stays disabled in edit mode. The other fields are enabled
                // regardless.
                activity.mBinding.tilEmpId.isEnabled = !activity.isEditMode
                activity.mBinding.tilName.isEnabled = true
                activity.mBinding.tilCompany.isEnabled = true
                activity.mBinding.tilDepartment.isEnabled = true
                activity.mBinding.tilDesignation.isEnabled = true
                activity.mBinding.tilLocation.isEnabled = true
                activity.mBinding.tilShiftPlan.isEnabled = true
                activity.mBinding.tilJoiningDate.isEnabled = true
                activity.mBinding.tilHolidayCalendar.isEnabled = true
                activity.mBinding.tilEmail.isEnabled = true
                activity.mBinding.tilPhone.isEnabled = true
                activity.mBinding.formContainer.isEnabled = true
                activity.mBinding.saveButton.isEnabled = true
            }
        }
    }
}
