// Stand-in for com.google.firebase.storage.StorageReference, not the real Firebase service: one
// path of the local-disk FirebaseStorage stand-in. An upload copies the content at once.
package com.google.firebase.storage

import android.content.ContentResolver
import android.net.Uri
import com.google.android.gms.tasks.Task
import java.io.File
import java.io.FileInputStream

class StorageReference internal constructor(private val storage: FirebaseStorage, private val path: String) {

    private val file = File(storage.root, path.trim('/'))

    /**
     * The copy runs on the calling thread before the task is returned, so a large file blocks that
     * thread; Firebase's putFile uploads in the background.
     */
    fun putFile(uri: Uri): UploadTask {
        val task = UploadTask()
        try {
            val input = if (uri.scheme == ContentResolver.SCHEME_FILE) FileInputStream(uri.path!!)
            else storage.context.contentResolver.openInputStream(uri)
            checkNotNull(input) { "Could not read $uri" }.use { source ->
                file.parentFile?.mkdirs()
                file.outputStream().use { source.copyTo(it) }
            }
            task.finish(UploadTask.TaskSnapshot(), null)
        } catch (e: Exception) {
            task.finish(null, e)
        }
        return task
    }

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Task.succeeded(Uri.fromFile(file))
        else Task.failed("No file is stored at $path.")
}
