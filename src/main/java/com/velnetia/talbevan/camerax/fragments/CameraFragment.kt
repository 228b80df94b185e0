/*
 * Runs a CameraX preview and still capture inside the fragment's view. Once the view is laid out,
 * setUpCamera fetches the process camera provider, picks a lens and binds a new Preview and
 * ImageCapture to the view lifecycle. The switch button flips lensFacing and rebinds the same way.
 * The capture button, or a volume-down key relayed over a local broadcast, takes the picture, and
 * ImageSavedCallback then returns its URI and finishes the activity. The executor and the receiver
 * live from onViewCreated to onDestroyView.
 */
package com.velnetia.talbevan.camerax.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.databinding.CameraFragmentBinding
import app.image.WatermarkUtils
import app.ui.clicks.ActionClickListener
import com.velnetia.talbevan.R
import com.velnetia.talbevan.camerax.CameraActivity
import ui.listeners.ViewClickListener
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The camera screen: a preview, the capture button (ViewClickListener kind 0, which writes the
 * JPEG to outputDirectory), the back button (ActionClickListener kind 1) and the lens switch. A
 * saved photo goes back to the caller as the file's URI string under "data".
 */
class CameraFragment : Fragment() {

    /**
     * Set in onCreateView, while container, viewFinder, outputDirectory and cameraExecutor are set
     * in onViewCreated, so none of them may be read before the view exists.
     */
    lateinit var binding: CameraFragmentBinding
    lateinit var container: View
    lateinit var viewFinder: PreviewView
    lateinit var outputDirectory: File
    lateinit var cameraExecutor: ExecutorService

    /**
     * Read from the viewfinder once it is laid out; stays -1 if the view has no display at that
     * point.
     */
    @JvmField
    var displayId: Int = -1

    /**
     * Starts as the back lens, but setUpCamera overwrites it with whichever lens the device has,
     * preferring back.
     */
    @JvmField
    var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    /**
     * Null until the first bind and replaced on every bind, so a capture must read this field when
     * it runs rather than keep an older instance.
     */
    @JvmField
    var imageCapture: ImageCapture? = null

    /** Elapsed-realtime of the last accepted capture tap; taps within 5 s of it are ignored. */
    @JvmField
    var lastCaptureTime: Long = 0L

    private var preview: Preview? = null
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private lateinit var broadcastManager: LocalBroadcastManager

    /** The volume-down key that CameraActivity passes on takes a picture like the capture button. */
    private val volumeDownReceiver = object : BroadcastReceiver() {
        // Any other key code, including the KEYCODE_UNKNOWN default for an intent without the
        // extra, is ignored. The click goes through the capture button, so it is handled exactly
        // as a tap on that button.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra("key_event_extra", KeyEvent.KEYCODE_UNKNOWN)) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    container.findViewById<ImageButton>(R.id.camera_capture_button)?.performClick()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here, because the fragment manager adds it to container itself.
        binding = DataBindingUtil.inflate<CameraFragmentBinding>(inflater, R.layout.fragment_camera, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view
        viewFinder = view.requireViewById(R.id.view_finder)

        // Blocking camera operations are performed using this executor
        cameraExecutor = Executors.newSingleThreadExecutor()

        broadcastManager = LocalBroadcastManager.getInstance(view.context)
        // Registered only while the view exists; onDestroyView unregisters it, so the receiver
        // never reaches a container that is gone.
        broadcastManager.registerReceiver(volumeDownReceiver, IntentFilter("key_event_action"))

        // Each flow keeps its photos in its own folder under the app's media directory
        val actionType = (activity as? CameraActivity)?.actionType ?: "add_user"
        // Falls back to add_user when the host is not a CameraActivity or gives no action type.
        outputDirectory = WatermarkUtils.getMediaDirectory(requireContext(), actionType)

        // Wait for the views to be properly laid out
        viewFinder.post {
            // Posting defers this until the view is attached and measured, so the display and the
            // rotation read in bindCameraUseCases are available.
            displayId = viewFinder.display?.displayId ?: -1
            updateUi()
            setUpCamera()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After shutdown the single thread accepts no new camera work.
        cameraExecutor.shutdown()
        broadcastManager.unregisterReceiver(volumeDownReceiver)
    }

    /** Wires the capture, back and switch buttons. */
    fun updateUi() {
        container.requireViewById<ImageButton>(R.id.camera_capture_button)
            .setOnClickListener(ViewClickListener(this, 0))
        container.requireViewById<ImageButton>(R.id.camera_back_button)
            .setOnClickListener(ActionClickListener(this, 1))
        container.requireViewById<ImageButton>(R.id.camera_switch_button).let {
            // Stays disabled until setUpCamera has the provider and updateCameraSwitchButton finds
            // both lenses, so this click never calls bindCameraUseCases with a null provider.
            it.isEnabled = false
            it.setOnClickListener {
                // Toggles between the two lenses; any value other than front goes to front.
                lensFacing = if (CameraSelector.LENS_FACING_FRONT == lensFacing) {
                    CameraSelector.LENS_FACING_BACK
                } else {
                    CameraSelector.LENS_FACING_FRONT
                }
                bindCameraUseCases()
            }
        }
    }

    /** Gets the camera provider, picks the lens and binds the use cases. */
    private fun setUpCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            // The listener runs on the main executor, so the provider, lensFacing and the views
            // are touched only on the main thread. With neither lens present it throws
            // IllegalStateException instead of binding.
            cameraProvider = cameraProviderFuture.get()
            lensFacing = when {
                hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                else -> throw IllegalStateException("Back and front camera are unavailable")
            }
            // The button state is set before binding, from the same provider.
            updateCameraSwitchButton()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindCameraUseCases() {
        val cameraProvider = cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")
        // Falls back to rotation 0 when the viewfinder has no display.
        val rotation = viewFinder.display?.rotation ?: 0
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // Both use cases are built anew on each call, so they pick up the current rotation and
        // lens.
        preview = Preview.Builder()
            .setTargetRotation(rotation)
            .build()
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetRotation(rotation)
            .build()
        // Must unbind the use-cases before rebinding them
        cameraProvider.unbindAll()
        try {
            // Bound to the view lifecycle, so CameraX releases the camera when the view is
            // destroyed. The surface is attached after binding. A binding failure is only logged,
            // which leaves camera unset and the preview blank.
            camera = cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imageCapture)
            preview?.setSurfaceProvider(viewFinder.surfaceProvider)
        } catch (exc: Exception) {
            Log.e(TAG, "Use case binding failed", exc)
        }
    }

    private fun updateCameraSwitchButton() {
        container.requireViewById<ImageButton>(R.id.camera_switch_button).isEnabled =
            try {
                // Enabled only when both lenses exist; hasCamera can throw when camera info is
                // unavailable, and that also disables the button.
                hasBackCamera() && hasFrontCamera()
            } catch (exception: Exception) {
                false
            }
    }

    /**
     * False while the provider has not loaded yet.
     */
    private fun hasBackCamera(): Boolean =
        cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false

    private fun hasFrontCamera(): Boolean =
        cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false

    /**
     * Hands the saved photo back to the activity that opened the camera and closes it.
     */
    class ImageSavedCallback(private val photoFile: File, private val fragment: CameraFragment) :
        ImageCapture.OnImageSavedCallback {

        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
            // Uses the URI that CameraX reports, and otherwise a file URI built from photoFile.
            val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
            Log.d(TAG, "Photo capture succeeded: $savedUri")
            // A fragment that is no longer attached has no activity, so the result is dropped.
            val activity = fragment.activity ?: return
            // The callback may run off the main thread, so setting the result and finishing are
            // posted to the UI thread.
            activity.runOnUiThread {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", savedUri.toString()))
                activity.finish()
            }
        }

        override fun onError(exc: ImageCaptureException) {
            // Only logged: the screen stays open and no result is set.
            Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
        }
    }

    companion object {
        private const val TAG = "CameraFragment"
        const val CLASS_INIT = 0

        /** The white flash shown just after a capture, cleared 50 ms later. */
        @JvmStatic
        fun runPostedTask(fragment: CameraFragment) {
            // The foreground draws over the preview, so the whole view turns white without any
            // change to the layout.
            fragment.container.foreground = ColorDrawable(Color.WHITE)
            fragment.container.postDelayed({ fragment.container.foreground = null }, 50L)
        }
    }
}
