// Stand-in for the Firebase Storage ktx property, not the real Firebase SDK (see FirebaseStorage.kt).
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
