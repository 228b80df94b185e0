/*
 * Shows the software license list through an injected adapter and a SoftwareLicenseVM bound to the
 * layout, and closes itself when the view model sets showLicenses to true.
 */
package com.velnetia.talbevan.view.dashboard

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.velnetia.talbevan.R
import com.velnetia.talbevan.viewmodel.dashboard.SoftwareLicenseVM
import app.databinding.SoftwareLicenseListBinding
import javax.inject.Inject
import ui.BaseActivity
import app.dashboard.SoftwareLicenseAdapter

class SoftwareLicensesActivity : BaseActivity() {

    @Inject
    lateinit var mSoftwareLicenseAdapter : SoftwareLicenseAdapter

    private val viewModel : SoftwareLicenseVM by viewModels()
    lateinit var mBinding : SoftwareLicenseListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_software_license)
        mBinding.setViewModel(viewModel)
        // Setting the lifecycle owner lets LiveData-bound expressions in the layout update while
        // the activity is active.
        mBinding.lifecycleOwner = this

        mBinding.recyclerView.recycledViewPool.clear()
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.adapter = mSoftwareLicenseAdapter

        viewModel.showLicenses.observe(this){
            // LiveData hands its latest value to any new observer, so resetting first keeps a
            // stale true from closing the screen again.
            if (it) {
                // Reset the flag before leaving the screen
                viewModel.showLicenses.value = false
                onBackPressed()
            }
        }

    }
}
