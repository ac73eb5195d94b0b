// Stand-in for com.google.firebase.ktx.Firebase, not the real Firebase SDK: the receiver of the
// ktx properties Firebase.auth, Firebase.messaging and Firebase.storage in stubs/.
package com.google.firebase.ktx

object Firebase
