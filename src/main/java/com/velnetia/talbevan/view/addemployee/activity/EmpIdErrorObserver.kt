/*
 * Switches the form between a locked state and an editable state based on an integer status from
 * the view model. Code 1 turns the email hint red, marks the employee as loaded and leaves field
 * disabling to the activity. Code 2 restores the normal hint colour, clears that flag and
 * re-enables each form field and the save button. Any other value, including null, changes
 * nothing.
 */
package com.velnetia.talbevan.view.addemployee.activity

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.velnetia.talbevan.R

internal class EmpIdErrorObserver(private  val activity: AddEmployeeActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The nullable cast lets a null value fall through the when without throwing.
        when (p1 as Int?) {
            1 -> {
                activity.binding.emailLayout.setDefaultHintTextColor(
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
            2 -> {
                activity.binding.emailLayout.setDefaultHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.black_opacity38
                        )
                    )
                )
                activity.isEmployeeLoaded = false
                // Unlike the other fields, email stays locked in edit mode, while code 2 always
                // enables the rest.
                activity.binding.emailLayout.isEnabled = !activity.isEditMode
                activity.binding.phoneLayout.isEnabled = true
                activity.binding.companyLayout.isEnabled = true
                activity.binding.departmentLayout.isEnabled = true
                activity.binding.designationLayout.isEnabled = true
                activity.binding.locationLayout.isEnabled = true
                activity.binding.shiftPlanLayout.isEnabled = true
                activity.binding.dateOfJoiningLayout.isEnabled = true
                activity.binding.holidayCalendarLayout.isEnabled = true
                activity.binding.addressLayout.isEnabled = true
                activity.binding.deviceLayout.isEnabled = true
                activity.binding.formContainer.isEnabled = true
                activity.binding.saveButton.isEnabled = true
            }
        }
    }
}
