// Stand-in for the Firebase Messaging ktx property, not the real Firebase SDK (see FirebaseMessaging.kt).
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
