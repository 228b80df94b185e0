/*
 * Compresses, watermarks and uploads a captured face image away from the main thread, and reports
 * any failure through the log file and a toast.
 */
package com.velnetia.talbevan.view.addemployee.activity

import androidx.lifecycle.lifecycleScope
import com.velnetia.talbevan.R
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import logging.LogFileUtils
import java.io.File
import app.image.WatermarkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Compresses the image in place, then hands it to the view model for upload.
fun AddEmployeeActivity.compressImage(image:File)
{
    // Runs on the IO dispatcher within the activity's lifecycle scope, so the work is cancelled if
    // the activity is destroyed.
    lifecycleScope.launch(Dispatchers.IO) {
        try {
            var compressedImageFile = Compressor.compress(
                applicationContext,
                image
            ) {
                default()
                // Writes the compressed result over the original file instead of creating a new
                // one.
                destination(image)
            }
            WatermarkUtils.addWatermark(this@compressImage, compressedImageFile)

            // Uploads with the faceId and companyId that the activity holds at this moment.
            viewModel.uploadFaceImage(compressedImageFile, faceId, companyId)

        }catch (e:Exception){
            LogFileUtils.logError(e.message.toString())
            showToast(getString(R.string.something_went_wrong))

        }
    }
}
