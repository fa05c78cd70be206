/*
 * Streams a file into an upload body in 8192-byte chunks. After each chunk is read, the fraction
 * sent so far goes to the callback on the main thread.
 */
package com.obdevex.mpscoreboard.utils

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(private val mediaType: MediaType?, private val file: File, private val progressCallback: ((Float) -> Unit)?) : RequestBody() {

    override fun contentType() = mediaType

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        val fileLength = contentLength()
        val buffer = ByteArray(8192)
        val input = FileInputStream(file)
        input.use { input ->
            var read: Int
            var uploaded = 0L
            val handler = Handler(Looper.getMainLooper())
            // Progress is computed before the chunk is written. For a 20000-byte file the values
            // are 0.4096, 0.8192, then 1.0. An empty file reports nothing.
            while (input.read(buffer).also { read = it } != -1) {
                progressCallback?.let {
                    uploaded += read
                    val progress = (uploaded / fileLength.toDouble()).toFloat()
                    // Progress is reported on the main thread
                    handler.post { it(progress) }
                }
                sink.write(buffer, 0, read)
            }
        }
    }
}
