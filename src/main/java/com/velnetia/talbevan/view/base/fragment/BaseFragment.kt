/*
 * Base fragment offering a toast helper for date-range errors and a timeMillis field for
 * subclasses.
 */
package com.velnetia.talbevan.view.base.fragment

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

open class BaseFragment: Fragment() {

    /**
     * Starts at 0 and is not read or written in this class.
     */
    var timeMillis:Long = 0

    // Always shows the fixed date-range message; the argument is not used.
    fun showDateRangeError(string:String?) {
        val msg:String?="Please select date in 90 days range only"
        if (!msg.isNullOrEmpty()) {
            Toast.makeText(requireContext(),
                msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
}
