// Stand-in for com.google.firebase.storage.FirebaseStorage, not the real Firebase service: a small
// working replacement that keeps uploaded files on local disk, under the app's files dir
// (files/firebase-storage/<path>), and gives file:// URLs for them that Glide can load.
package com.google.firebase.storage

import android.content.Context
import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseStorage internal constructor(
    internal val context: Context, internal val root: File
) {

    val reference: StorageReference
        get() = StorageReference(this, "")

    fun getReference(location: String) = StorageReference(this, location)

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage = FirebaseApp.getInstance().storage
    }
}
