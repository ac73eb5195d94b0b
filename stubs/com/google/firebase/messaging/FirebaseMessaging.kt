// Stand-in for com.google.firebase.messaging.FirebaseMessaging, not the real Firebase SDK: no
// push messages are received. It keeps the auto-init flag and gives one made-up registration
// token per app start.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging internal constructor() {

    /**
     * This is false until it is set here; in Firebase it defaults to true unless the manifest
     * turns auto-init off.
     */
    var isAutoInitEnabled = false

    private val registrationToken = "local-" + UUID.randomUUID()

    val token: Task<String>
        get() = Task.succeeded(registrationToken)

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseApp.getInstance().messaging
    }
}
