/*
 * Adds steps to a Builder: default with four settings, each overridable by name, and destination
 * with a target file; steps run in the order these calls are made.
 */
package id.zelory.compressor.constraint

import android.graphics.Bitmap
import ca.c
import ca.d_2
import id.zelory.compressor.Builder
import java.io.File

fun Builder.default(
    width: Int = 612,
    height: Int = 816,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 80
) {
    constraint(c(width, height, format, quality))
}

fun Builder.destination(destination: File) {
    constraint(d_2(destination))
}
