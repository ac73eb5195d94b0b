// Stand-in for com.google.firebase.storage.UploadTask, not the real Firebase service: the task
// StorageReference.putFile gives back (see StorageReference.kt).
package com.google.firebase.storage

import com.google.android.gms.tasks.Task

/**
 * There is no pause, resume, cancel or progress reporting here, unlike Firebase's UploadTask.
 */
class UploadTask internal constructor() : Task<UploadTask.TaskSnapshot>() {

    /** The upload's outcome; the app reads nothing from it. */
    class TaskSnapshot internal constructor()
}
