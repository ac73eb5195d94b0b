// Stand-in for com.google.firebase.FirebaseApp, not the real Firebase SDK. It keeps the app's
// context and the Auth, Messaging and Storage stand-ins of this app start: each initializeApp (one
// per process, from TalvaTorApp) begins with no accounts, no one signed in and no stored files.
package com.google.firebase

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FirebaseStorage
import java.io.File

class FirebaseApp private constructor(context: Context) {

    internal val auth = FirebaseAuth()
    internal val messaging = FirebaseMessaging()
    internal val storage = FirebaseStorage(context.applicationContext, File(context.filesDir, "firebase-storage"))

    companion object {
        private var default: FirebaseApp? = null

        // Every call builds a fresh app and replaces the default, whereas Firebase's
        // initializeApp(context) returns the existing default app once one exists.
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context).also { default = it }

        internal fun getInstance(): FirebaseApp =
            checkNotNull(default) { "FirebaseApp.initializeApp(context) has not been called" }
    }
}
