// Stand-in for the Firebase Auth ktx property, not the real Firebase SDK (see FirebaseAuth.kt).
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
