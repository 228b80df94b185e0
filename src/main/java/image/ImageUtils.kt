/*
 * Turns a picked Uri into a readable local path by trying the file path, then the media store's
 * path column, then a copy in the cache folder. Also takes the file name from a path and looks up
 * a MIME type from a link's extension.
 */
package image

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * File helpers for leave documents: the local path of a picked Uri, a path's file name and a
 * link's MIME type.
 */
object ImageUtils {

    /**
     * A file Uri gives its path. A content Uri gives the media store's file path when it has one,
     * else its content is copied into the cache directory and that copy's path is returned.
     */
    @Throws(IOException::class)
    fun getPathFromUri(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path
        }
        // A null cursor, a missing column or an empty path all fall through to copying the
        // content.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            ?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                // moveToFirst returns false when the cursor has no rows.
                if (index >= 0 && cursor.moveToFirst()) {
                    val path = cursor.getString(index)
                    if (!path.isNullOrEmpty()) return path
                }
            }
        // Null when the provider cannot open a stream.
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // Example: a last segment "docs/report.pdf" gives "report.pdf"; no segment gives
        // "document".
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "document"
        // A later copy with the same name overwrites this one, since FileOutputStream truncates
        // the file.
        val file = File(context.cacheDir, name)
        // use closes both streams even when copying throws.
        input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
        return file.path
    }

    /**
     * The part after the last '/', for example "docs/a.pdf" gives "a.pdf". Null gives "".
     */
    fun getFileName(path: String?): String {
        if (path == null) return ""
        // No '/' makes lastIndexOf return -1, so the whole path comes back; a trailing '/' gives
        // "".
        return path.substring(path.lastIndexOf('/') + 1)
    }

    /**
     * The MIME type for the link's extension, or null when the extension is unknown.
     */
    fun getMimeType(url: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        // Lowercased because MimeTypeMap keys are lower case: "file.PDF" looks up "pdf".
        return if (extension.isNullOrEmpty()) null
        else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    }
}
