/*
 * Displays one image full screen, loaded with Picasso from the string extra
 * "bundle_selected_date", with a close button that finishes the activity. System bars are hidden
 * first, using a different mechanism depending on the platform level.
 */
package com.velnetia.talbevan.view.leave

import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.velnetia.talbevan.R
import com.squareup.picasso.Picasso
import app.databinding.PreviewBaseBinding
import app.leave.ui.HiltImageViewActivity

class ImageViewActivity : HiltImageViewActivity() {

    lateinit var binding: PreviewBaseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_view)
        // From API 30 the insets controller hides the status and navigation bars, and a swipe
        // shows them briefly; older versions use the window fullscreen flag instead.
        if (Build.VERSION.SDK_INT >= 30) {
            window.insetsController?.run {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        intent.extras?.let {
            // If there are no extras or the key is absent, no load is started.
            it.getString("bundle_selected_date")?.let { selectedDate ->
                val builder = Picasso.get().load(selectedDate)
                // The same icon is shown while loading and when loading fails.
                builder.placeholder(R.drawable.ic_image)
                builder.error(R.drawable.ic_image)
                builder.into(binding.previewImage, null)
            }
        }
        binding.closeImage.setOnClickListener {
            finish()
        }
    }

    companion object
}
