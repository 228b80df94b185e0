/*
 * Collects steps of type b_2 in a list and runs them over a cached copy of an image file, each
 * step in turn, returning the last file produced.
 */
package id.zelory.compressor

import android.content.Context
import ca.b_2
import java.io.File

/**
 * The steps a compression applies, in the order they were added.
 */
class Builder {
    internal val constraints: MutableList<b_2> = mutableListOf()

    fun constraint(constraint: b_2) {
        constraints.add(constraint)
    }
}

/**
 * Works on a copy in the cache folder, so the source stays as it is until a destination step
 * writes over it; each step runs until it reports itself done.
 */
internal fun CompressCoroutine(context: Context, imageFile: File, config: Builder.() -> Unit): File {
    val compression = Builder().apply(config)
    // copyTo with overwrite true replaces an earlier copy of the same name and creates the
    // compressor folder when it is missing.
    var result = imageFile.copyTo(File(context.cacheDir, "compressor" + File.separator + imageFile.name), true)
    compression.constraints.forEach { constraint ->
        while (!constraint.b(result)) {
            result = constraint.a(result)
        }
    }
    return result
}
