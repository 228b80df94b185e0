/*
 * Stamps a logo from resources onto an image file and writes the result back over that same file
 * as a JPEG. addWatermark decodes the file through loadBitmap and draws the logo near the
 * bottom-right corner on a mutable copy. It then saves through saveJpeg, which returns null if
 * writing fails. getMediaDirectory is separate and resolves a folder for media output.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.velnetia.talbevan.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class WatermarkUtils {

	companion object {

		fun addWatermark(context: Context, src: File): File? {
			// Creating Bitmap object
			val fileUri = Uri.fromFile(src)
			val bitmap = loadBitmap(context, fileUri)
			val bmd = BitmapFactory.decodeResource(context.resources, R.drawable.ic_watermark_xl)
			val bitWidth = bitmap.width
			val bitHeight = bitmap.height
			val logoWidth = bmd.width
			val logoHeight = bmd.height
			// Top-left position that puts the logo's corner on the image's bottom-right corner. It
			// is clamped to 0 when the logo is as large as the image or larger.
			val startingAxisX = (bitWidth - logoWidth).takeIf { it > 0 }?.toFloat() ?: 0F
			val startingAxisY = (bitHeight - logoHeight).takeIf { it > 0 }?.toFloat() ?: 0F

			// The copy gives a mutable target for the Canvas, in RGB_565, which has no alpha
			// channel. The original is recycled only after copying, because recycle frees its
			// pixels.
			val mutableBitmap = bitmap.copy(Bitmap.Config.RGB_565, true)
			bitmap.recycle()
			System.gc()
			// Example: a 1000x800 photo with a 200x100 logo gives a start of 800,700, so the logo
			// is drawn at 776,676, 24 pixels in from each edge.
			Canvas(mutableBitmap).drawBitmap(bmd, startingAxisX - 24, startingAxisY - 24, null)
			return mutableBitmap.saveJpeg(src, true)
		}

		fun loadBitmap(context: Context, uri: Uri): Bitmap {
			// On API 29 and later ImageDecoder reads the URI, and older versions use the
			// MediaStore loader.
			return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				val source = ImageDecoder.createSource(context.contentResolver, uri)
				ImageDecoder.decodeBitmap(source)
			} else {
				@Suppress("DEPRECATION")
				MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
			}
		}

		fun getMediaDirectory(context: Context, fileName: String): File {
			val appContext = context.applicationContext
			// The whole app_name/fileName path is created as a directory under the first external
			// media dir.
			val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
				File(it, appContext.resources.getString(R.string.app_name) + "/" + fileName).apply { mkdirs() }
			}
			// Falls back to the internal filesDir when no external media dir exists or the folder
			// could not be created.
			return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
		}

		fun Bitmap.saveJpeg(destinationFile: File, isWatermarked: Boolean): File? {
			return try {
				// Quality is 90 for watermarked output and 100 otherwise. The stream is closed by
				// use even when compress fails, and an IOException yields null instead of the
				// file.
				FileOutputStream(destinationFile).use { out ->
					compress(Bitmap.CompressFormat.JPEG, if (isWatermarked) 90 else 100, out)
				}
				destinationFile
			} catch (e: IOException) {
				e.printStackTrace()
				null
			}
		}

	}
}
