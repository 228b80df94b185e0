/*
 * Appends timestamped log lines to one text file per day. The folder is chosen on each call: an
 * app-named Logcat folder under the first external media directory, or the internal files
 * directory when that folder is missing or could not be made. Nothing is written for a null or
 * empty message or a null context.
 */
package logging

import android.content.Context
import app.util.DateUtils
import com.velnetia.talbevan.R
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Date

object LogFileUtils {

    @JvmStatic
    fun saveLogToFile(
        log_data: String?,
        context: Context?
    ) {
        log_data?.let {
            if (it.isNotEmpty()) {

                //saving the log only if there is data to be saved

                var out_put_dir: File? = null

                context?.let { ctx ->

                    ctx.externalMediaDirs.firstOrNull()?.let { external_storage_dir ->

                        out_put_dir = File(
                            external_storage_dir,
                            ctx.resources.getString(R.string.app_name) +
                                    "/Logcat"
                        )

                        // The result of mkdirs is ignored; the exists check below decides whether
                        // the folder can be used.
                        out_put_dir?.mkdirs()
                    }

                    // Falls back to internal storage when there is no external media directory or
                    // the folder still does not exist.
                    if (out_put_dir == null || !out_put_dir!!.exists()) {
                        out_put_dir = ctx.filesDir
                    }

                    out_put_dir?.let {
                        // The yyyyMMdd pattern gives one file per day, named log_ followed by
                        // eight digits and .txt.
                        val fileName = "${it.absolutePath}/log_" +
                                DateUtils.createFormat("yyyyMMdd")
                                    .format(Date()) + ".txt"
                        val file = File(fileName)
                        // A failed createNewFile is only printed; FileWriter below still creates
                        // the file when it can.
                        if (!file.exists()) {
                            try {
                                file.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        try {
                            // Append mode keeps the day's earlier entries; each entry is a
                            // timestamp, "::", the message and a line separator, and I/O errors
                            // are printed, not thrown.
                            val buf = BufferedWriter(FileWriter(file, true))
                            buf.append(
                                DateUtils.createFormat("yyyy-MM-dd HH:mm:ss")
                                    .format(Date()) + ":: " + log_data
                            )
                            buf.newLine()
                            buf.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    // The level methods below do nothing with the message.

    @JvmStatic
    fun logDebug(msg: String) {
    }

    @JvmStatic
    fun logInfo(msg: String) {
    }

    @JvmStatic
    fun logWarning(msg: String) {
    }

    @JvmStatic
    fun logError(msg: String) {
    }
}
