/*
 * Sets the camera icon from a status code: 1 shows the OK icon, 0 the cancel icon, and 2 reloads
 * the profile image. Null or other values do nothing.
 */
package com.velnetia.talbevan.view.addemployee.activity

import com.velnetia.talbevan.R

internal class PhotoIconObserver(private val activity: AddEmployeeActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (p1 as Int?) {
            1 -> activity.binding.cameraIcon.setImageResource(R.drawable.ic_ok)
            0 -> activity.binding.cameraIcon.setImageResource(R.drawable.ic_cancel)
            2 -> activity.loadProfileImage("")
        }
    }
}
