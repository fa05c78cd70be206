// Stand-in for LightCompressor (not served): "compresses" by copying each input to the output path on a background thread, reporting through the listener on the main looper.
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.abedelazizshe.lightcompressorlibrary.config.StorageConfiguration
import java.io.File
import java.io.IOException

object VideoCompressor {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The output of input i is storageConfiguration.fileName (or "video_<i>.mp4") in the saveAt
     * folder of the app's files dir (external files dir when isExternal). With several inputs and
     * one fileName, the index is put in front of the name so the copies do not overwrite each other.
     */
    fun start(
        context: Context,
        uris: List<Uri>,
        isStreamable: Boolean,
        storageConfiguration: StorageConfiguration,
        configureWith: Configuration,
        listener: CompressionListener,
    ) {
        val appContext = context.applicationContext
        Thread({
            uris.forEachIndexed { index, uri ->
                mainHandler.post { listener.onStart(index) }
                try {
                    val base = if (storageConfiguration.isExternal) appContext.getExternalFilesDir(null) ?: appContext.filesDir
                    else appContext.filesDir
                    val dir = storageConfiguration.saveAt?.let { File(base, it) } ?: base
                    if (!dir.isDirectory && !dir.mkdirs()) throw IOException("Cannot create $dir")
                    val name = storageConfiguration.fileName?.let { if (uris.size > 1) "${index}_$it" else it } ?: "video_$index.mp4"
                    val output = File(dir, name)
                    val input = appContext.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
                    val total = runCatching { appContext.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } }.getOrNull() ?: -1L
                    input.use { inp ->
                        output.outputStream().use { out ->
                            val buffer = ByteArray(64 * 1024)
                            var copied = 0L
                            var lastPercent = -1
                            while (true) {
                                val n = inp.read(buffer)
                                if (n < 0) break
                                out.write(buffer, 0, n)
                                copied += n
                                if (total > 0) {
                                    val percent = (copied * 100 / total).toInt()
                                    if (percent != lastPercent) {
                                        lastPercent = percent
                                        mainHandler.post { listener.onProgress(index, percent.toFloat()) }
                                    }
                                }
                            }
                        }
                    }
                    val size = output.length()
                    val path = output.absolutePath
                    mainHandler.post { listener.onSuccess(index, size, path) }
                } catch (e: Exception) {
                    val message = e.message ?: e.toString()
                    mainHandler.post { listener.onFailure(index, message) }
                }
            }
        }, "VideoCompressor").start()
    }
}
