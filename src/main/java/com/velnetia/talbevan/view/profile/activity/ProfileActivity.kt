/*
 * Shows the user's profile and lets the user replace the profile photo. On creation it reads the
 * stored email from PreferenceStore, fetches the profile through vm.apiService on a background
 * scheduler, and hands the response or the error to ProfileVM on the main thread. LiveData
 * observers then load the photo, turn the four text fields on or off, and close the screen.
 * Tapping the camera opens CameraActivity with request code 101. When onResultReceived gets the
 * returned path, the image is shown, compressed in a lifecycle coroutine and passed to
 * uploadFaceImage, and the original file is sent if compression throws.
 */
package com.velnetia.talbevan.view.profile.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import activity.hilt.ProfileBaseActivity
import app.databinding.ProfileBaseBinding
import com.bumptech.glide.Glide
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.camerax.CameraActivity
import com.velnetia.talbevan.viewmodel.profile.ProfileVM
import preferences.PreferenceStore
import app.image.WatermarkUtils as MediaStorage
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.io.File

class ProfileActivity:ProfileBaseActivity() {
    private val viewModel: ProfileVM by viewModels()
    lateinit var mBinding: ProfileBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_profile
        )
        mBinding.setViewModel(viewModel)
        val vm = viewModel
        vm.layoutProgress.visibility.set(View.VISIBLE)
        val context = vm.appContext
        // Lazily create the shared preference store
        if (PreferenceStore.instance == null) {
            // This is double-checked locking: a thread that passed the first null check while
            // another thread was creating the store sees the new instance here and does not build
            // a second one.
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(context)
                }
            }
        }
        // A throwaway store is built only if the shared instance still reads null at this point.
        val email = (PreferenceStore.instance ?: PreferenceStore(context)).getString("email")
        // The `!!` throws a NullPointerException if getProfile returns null, before any
        // subscription exists.
        val profile = vm.apiService.getProfile(email, "1")!!
        val application = CAttendanceAdminApplication.instance2
        // Requests run on the IO scheduler unless one is already set
        if (application.appComponent == null) {
            // The scheduler is cached on the application, so later requests reuse whatever
            // scheduler is already stored there.
            application.appComponent = Schedulers.io()
        }
        // subscribeOn runs the request on the cached scheduler, and observeOn delivers both the
        // success and the error callbacks on the main thread.
        val disposable = profile
            .subscribeOn(application.appComponent as Scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> vm.onProfileSuccess(response) }, { error -> vm.onProfileError(error) })
        CompositeDisposable().add(disposable)
        // A null or empty URL is skipped, so the image already shown stays in place.
        viewModel.imageUrl.observe(this) { imageUrl ->
            if (!imageUrl.isNullOrEmpty()) {
                loadImage(mBinding.civProfileImage, imageUrl)
            }
        }
        viewModel.profileEditable.observe(this) { isEditable ->
            if (isEditable) {
                mBinding.tietName.isEnabled = true
                mBinding.tietEmail.isEnabled = true
                mBinding.tietAddress.isEnabled = true
                mBinding.tietMobile.isEnabled = true
            } else {
                mBinding.tietName.isEnabled = false
                mBinding.tietEmail.isEnabled = false
                mBinding.tietAddress.isEnabled = false
                mBinding.tietMobile.isEnabled = false
            }
        }
        // The flag is reset before onBackPressed so that a replayed true value does not close the
        // screen again.
        viewModel.faceCaptureRequested.observe(this) { requestClose ->
            if (requestClose) {
                viewModel.faceCaptureRequested.value = false
                onBackPressed()
            }
        }
        val rootDirectory =
            MediaStorage.getMediaDirectory(applicationContext, getString(R.string.profile))
        val rootPath = rootDirectory.absolutePath
    }

    override fun onResultReceived(data: Intent?, requestCode: Int, resultCode: Int) {
        // Code 101 matches the request sent by onClickingCamera; cancelled results and other codes
        // are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            try {
                val stringExtra = data?.getStringExtra("data")
                if (!stringExtra.isNullOrEmpty()) {
                    displayImage(stringExtra)
                }
            } catch (ex: Exception) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this, "Some error occurred while capturing image", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun displayImage(filePath: String) {
        val uri: Uri? = Uri.parse(filePath)
        uri?.let {
            val path = it.path
            path?.let { imagePath ->
                try {
                    // Glide loads from the URI, while compression and upload work on the File
                    // built from its path.
                    val glideRequest = Glide.with(mBinding.civProfileImage).asDrawable().load(uri)
                    glideRequest.into(mBinding.civProfileImage)
                    val imageFile = File(imagePath)

                    // The coroutine is tied to the activity lifecycle and is cancelled when the
                    // activity is destroyed.
                    lifecycleScope.launch {
                        val compressedImageFile = try {
                            Compressor.compress(applicationContext, imageFile) {
                                default()
                                // Because the destination is the source file, the compressed
                                // output overwrites the captured image in place.
                                destination(imageFile)
                            }
                        } catch (ex: Exception) {
                            // Cancellation is rethrown so that a destroyed activity stops the
                            // coroutine instead of falling through to an upload.
                            if (ex is CancellationException) throw ex
                            ex.printStackTrace()
                            // If compression throws, the uncompressed file is uploaded instead.
                            File(imagePath)
                        }
                        viewModel.uploadFaceImage(compressedImageFile)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // If setting up the display throws, the uncompressed file is
                    // uploaded instead.
                    viewModel.uploadFaceImage(File(imagePath))
                }
            } ?: run {
                // This branch runs when the parsed URI has no path component.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show()
                }
            }
        } ?: run {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun onClickingCamera(view: View) {
        // Only an explicit false blocks the tap; a null value, before the flag is first set, still
        // opens the camera.
        if (viewModel.profileEditable.value == false) {
            return
        }
        val resultReceiverIntent = Intent(this, CameraActivity::class.java).apply {
            putExtra("action_type", "view_profile")
        }
        // The 101 request code is the value onResultReceived checks before it reads the returned
        // image path.
        returnResult(101, resultReceiverIntent)
    }
}
