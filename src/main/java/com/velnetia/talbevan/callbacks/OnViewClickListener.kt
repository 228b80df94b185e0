/*
 * Adapts a plain View click into onHeaderClick, always passing position 0.
 */
package com.velnetia.talbevan.callbacks

import android.view.View

interface OnViewClickListener : View.OnClickListener {

    fun onHeaderClick(view: View, position: Int)

    override fun onClick(v: View) {
        onHeaderClick(v,0)
    }

}
