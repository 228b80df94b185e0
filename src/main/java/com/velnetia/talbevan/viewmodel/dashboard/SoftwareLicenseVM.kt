/*
 * Backs a software-licenses screen: the header item's title comes from a string resource at
 * construction, and clicking that header with type 102 sets showLicenses to true.
 */
package com.velnetia.talbevan.viewmodel.dashboard

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.CaptureUtils
import app.viewmodel.ListItemViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.callbacks.OnViewClickListener
import javax.inject.Inject

class SoftwareLicenseVM @Inject constructor(
    context: Application
) : ViewModel(), OnViewClickListener {
    @JvmField val licenseHeader = ListItemViewModel(this)
    var showLicenses = MutableLiveData(false)

    init {
        CaptureUtils.setStringResource(context, R.string.software_licenses, licenseHeader.title)
    }

    override fun onHeaderClick(view: View, type: Int) {
        // Other header types are ignored, and nothing here sets showLicenses back to false.
        if (type == 102) showLicenses.value = true
    }
}
