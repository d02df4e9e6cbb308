/*
 * Copies an existing PDF from a local path into the device's public Downloads collection on a
 * background thread, then settles a React Native promise. On Android Q and later it inserts a
 * pending MediaStore Downloads entry, streams the bytes into it and then clears the pending flag.
 * On older versions it reserves a free numbered file in the public Downloads directory and writes
 * the bytes there. If the save fails, the entry or file created so far is deleted before the
 * promise is rejected.
 */
package com.jallenia.app

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.concurrent.thread

class TrainingPdfModule(private val context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {
    override fun getName(): String = "TrainingPdfDownloads"

    @ReactMethod
    fun save(sourcePath: String, name: String, promise: Promise) {
        // The copy runs on a new thread so the calling bridge thread is not blocked; the promise
        // is settled from this thread.
        thread {
            // These record what has been created so that the cleanup below can remove it while
            // saved is still false.
            var createdUri: Uri? = null
            var createdFile: File? = null
            var saved = false
            var failure: Exception? = null
            try {
                val source = File(sourcePath)
                require(source.isFile && source.length() > 0) { "Missing PDF" }
                // The name must be a single path segment, so "a/b.pdf" is rejected.
                require(name.isNotBlank() && !name.contains('/') && !name.contains('\\')) {
                    "Invalid filename"
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                        put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                        // A pending entry stays hidden from other apps until the write completes.
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }
                    val uri = context.contentResolver.insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        values,
                    ) ?: error("Cannot create download")
                    createdUri = uri
                    context.contentResolver.openOutputStream(uri)?.use { output ->
                        FileInputStream(source).use { input -> input.copyTo(output) }
                    } ?: error("Cannot write download")
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    // Clearing IS_PENDING publishes the entry; if the update count is anything but
                    // 1, check throws and the cleanup path runs.
                    check(context.contentResolver.update(uri, values, null, null) == 1)
                    saved = true
                } else {
                    val directory = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS,
                    )
                    check(directory.isDirectory || directory.mkdirs())
                    // For "report.pdf" the candidates are "report.pdf", "report (1).pdf", "report
                    // (2).pdf"; for "notes" they are "notes", "notes (1).pdf".
                    val base = name.removeSuffix(".pdf")
                    var index = 0
                    // Pick the first free name: "name.pdf", "name (1).pdf", ...
                    var target: File
                    do {
                        target = File(
                            directory,
                            if (index == 0) name else "$base ($index).pdf",
                        )
                        index++
                    } while (!target.createNewFile())
                    createdFile = target
                    FileOutputStream(target).use { output ->
                        FileInputStream(source).use { input -> input.copyTo(output) }
                    }
                    saved = true
                }
            } catch (error: Exception) {
                failure = error
            }
            // Deleting the partly written entry or file here keeps a failed save from leaving an
            // incomplete download.
            if (!saved) {
                createdUri?.let { context.contentResolver.delete(it, null, null) }
                createdFile?.delete()
                promise.reject("PDF_SAVE_FAILED", "Unable to save PDF", failure)
                return@thread
            }
            // If resolve itself throws, the saved output is removed and a rejection is attempted
            // instead.
            try {
                promise.resolve(true)
            } catch (error: Exception) {
                failure = error
                createdUri?.let { context.contentResolver.delete(it, null, null) }
                createdFile?.delete()
                promise.reject("PDF_SAVE_FAILED", "Unable to save PDF", failure)
            }
        }
    }
}
