/*
 * Builds a multipart/form-data POST over an HttpURLConnection opened and given its headers in the
 * constructor. Callers add text fields with addFormField and files with addFilePart or
 * addFilePartWithType, then call finish once. Each add method writes part headers through the
 * shared writer, flushes it, and for files copies raw bytes straight to the same outputStream
 * beneath it. finish writes the closing delimiter, closes the stream, and returns the status code
 * and, for 200 only, the response text.
 */
package app.session

import logging.LogFileUtils
import kotlin.text.Charsets as TextParsingDefaults
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class MultipartUploader(
    url: String?,
    authToken: String?,
    companyId: String?,
    accountId: String?,
    faceId: String?
) {

    /**
     * Every part opens with "--" plus this value and the body ends with "--" plus this value plus
     * "--", so it must match the boundary sent in the Content-Type header.
     */
    val boundary: String = "UTF-8"
    var outputStream: OutputStream? = null
    var connection: HttpURLConnection? = null
    var writer: PrintWriter? = null
    var charset = "utf-8"

    /**
     * Any failure here is only printed and leaves connection, outputStream and writer null, after
     * which the other methods' safe calls write nothing.
     */
    init {
        try {
            val requestUrl = URL(url)
            connection = requestUrl.openConnection() as HttpURLConnection
            connection!!.useCaches = false
            connection!!.doOutput = true
            connection!!.doInput = true
            val contentType = "multipart/form-data; boundary=$boundary"
            connection!!.setRequestProperty("Content-Type", contentType)
            connection!!.setRequestProperty("X-CompanyID", companyId)
            connection!!.setRequestProperty("X-AccountID", accountId)
            connection!!.setRequestProperty("X-Auth", authToken)
            connection!!.setRequestProperty("faceId", faceId)
            connection!!.setRequestProperty("collectionCheck", "true")
            connection!!.setRequestProperty("fromDevice", "true")
            connection!!.setRequestProperty("Accept", "application/json")
            LogFileUtils.logError("MultipartUtility $url")
            // The auth header is left out of the log
            LogFileUtils.logError("MultipartUtility ${connection?.requestProperties?.filterKeys { !it.equals("X-Auth", ignoreCase = true) }}")

            // Reading outputStream connects the request, so every setRequestProperty call must
            // come before this line.
            outputStream = connection?.outputStream
            // Autoflush acts only on println, so the append calls in this class flush explicitly.
            writer = PrintWriter(OutputStreamWriter(outputStream, charset), true)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun addFilePart(uploadFile: File) {
        val fileName = uploadFile.name

        writer?.apply {
            val writeLn = "\r\n"
            append("--$boundary").append(writeLn)
            append("Content-Disposition: form-data; name=\"file\"; filename=\"$fileName\"")
            append(writeLn)
            // If no type can be guessed from the file name, the concatenation writes the text
            // "null".
            append(
                "Content-Type: " +
                        URLConnection.guessContentTypeFromName(fileName)
            )
            append(writeLn)
            append("Content-Transfer-Encoding: binary").append(writeLn)
            append(writeLn)
            // The headers sit in the OutputStreamWriter's buffer until this flush; without it the
            // raw file bytes written below would reach the stream ahead of them.
            flush()
        }

        val inputStream = FileInputStream(uploadFile)
        // The file is copied in 4096-byte chunks until read returns -1; an empty file writes no
        // bytes.
        val buffer = ByteArray(4096)
        var bytesRead: Int =
            inputStream.read(buffer)
        while (bytesRead != -1) {
            outputStream?.write(buffer, 0, bytesRead)
            bytesRead = inputStream.read(buffer)
        }
        outputStream?.flush()
        inputStream.close()
        // This CRLF ends the file body so the next delimiter starts on its own line.
        writer?.append("\r\n")
        writer?.flush()

    }

    @Throws(IOException::class)
    fun addFilePartWithType(uploadFile: File, contentType: String?) {
        try {
            val fileName = uploadFile.name


            writer?.run {
                try {
                    val writeLn = "\r\n"
                    append("--$boundary").append(writeLn)
                    append("Content-Disposition: form-data; name=\"file\"; filename=\"$fileName\"")
                        .append(writeLn)
                    // A null contentType is appended as the text "null" by Writer.append.
                    val parts = arrayOf<CharSequence?>("Content-Type: ", contentType)
                    for (part in parts) {
                        append(part)
                    }
                    append(writeLn)
                    append("Content-Transfer-Encoding: binary").append(writeLn)
                    append(writeLn)
                } finally {
                    flush()
                }
                outputStream?.let {
                    var inputStream: FileInputStream? = null
                    try {
                        inputStream = FileInputStream(uploadFile)
                        val buffer = ByteArray(4096)
                        var bytesRead: Int =
                            inputStream.read(buffer)
                        while (bytesRead != -1) {
                            it.write(buffer, 0, bytesRead)
                            bytesRead = inputStream.read(buffer)
                        }
                    } finally {
                        // The finally block flushes and closes the file even when a read or write
                        // throws; the exception still goes up to the caller.
                        it .flush()
                        inputStream?.close()
                    }

                }

            }
        } catch (e: Exception) {
            throw e
        }

    }

    fun addFormField(fieldName: String?, fieldValue: String?) {
        writer?.apply {
            val writeLn = "\r\n"
            append("--$boundary").append(writeLn)
            append("Content-Disposition: form-data; name=\"$fieldName\"")
                .append(writeLn)
            append("Content-Type: text/plain; charset=$charset")
                .append(writeLn)
            append(writeLn)
            append(fieldValue).append(writeLn)
            flush()
        }
    }


    /**
     * Must be called last: closing the writer closes the connection's output stream, so no part
     * can be added afterwards.
     */
    fun finish(): UploadResult {
        var code = 0
        var response = ""
        writer?.apply {
            append("\r\n").flush()
            val writeLn = "\r\n"
            append("--$boundary--").append(writeLn)
            close()
        }


        connection?.apply {
            try {
                // Reading responseCode sends the body and waits for the reply; code stays 0 if the
                // connection is null or this throws.
                code = responseCode
                // Any other status returns an empty responseBody.
                if (code == 200) {
                    val reader = BufferedReader(
                        InputStreamReader(inputStream, TextParsingDefaults.UTF_8), 8 * 1024
                    )
                    response = reader.use { it.readText() }
                    disconnect()
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return UploadResult(code, response)
    }

    class UploadResult constructor(val statusCode: Int, val responseBody: String) {

        override fun toString(): String {
            return "CODE $statusCode response body $responseBody"
        }
    }
}
