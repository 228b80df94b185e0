package ca

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface

import java.io.File
import java.io.FileOutputStream

/**
 * Decodes an image scaled toward width x height, applies its EXIF rotation and rewrites it in
 * format at quality.
 */
internal class c(
        width: Int,
        height: Int,
        format: Bitmap.CompressFormat,
        quality: Int
) : b_2 {
    private val b = width
    private val c = height
    private val d = format
    private val e = quality
    /**
     * Set once a write completes and never reset, so b reports any earlier success whatever file
     * it gets.
     */
    private var a = false

    override fun a(imageFile: File): File {
        var file = imageFile

        // Read the bounds first to pick a power-of-two sample size
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile.absolutePath, options)
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > c || width > b) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Doubles while both halves stay at or above the target. Example: 4000x3000 toward
            // 1000x750 gives 4, decoding 1000x750.
            while (halfHeight / inSampleSize >= c && halfWidth / inSampleSize >= b) {
                inSampleSize *= 2
            }
        }
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options)

        // Apply the rotation stored in the EXIF orientation tag
        val orientation = ExifInterface(imageFile.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        // Other orientation values leave the matrix as identity, giving an unrotated copy.
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        // Change the file extension when the target format differs from the current one
        val fileFormat = when (imageFile.extension.lowercase()) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        // Unknown extensions count as JPEG, so they are renamed only for PNG or WEBP targets.
        if (d != fileFormat) {
            val extension = when (d) {
                Bitmap.CompressFormat.PNG -> "png"
                Bitmap.CompressFormat.WEBP -> "webp"
                else -> "jpg"
            }
            file = File("${imageFile.absolutePath.substringBeforeLast(".")}.$extension")
        }

        // An unchanged format writes back over the same path.
        file.parentFile?.mkdirs()
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(file.absolutePath)
            rotatedBitmap.compress(d, e, outputStream)
        } finally {
            // Runs even when compress throws; a then keeps its previous value.
            outputStream?.run {
                flush()
                close()
            }
        }
        // Only reached when the bitmap was written without an exception; the source goes only
        // then, and only when the result took another path.
        if (file != imageFile) imageFile.delete()
        a = true
        return file
    }

    override fun b(imageFile: File): Boolean {
        return a
    }
}
