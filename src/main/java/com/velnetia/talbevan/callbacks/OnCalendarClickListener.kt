/*
 * Callback contract through which a host receives a calendar view's click.
 */
package com.velnetia.talbevan.callbacks

import android.view.View

interface OnCalendarClickListener {
    fun onCalendarClick(view: View)
}
