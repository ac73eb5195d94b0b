// Stand-in for com.google.firebase.auth.UserProfileChangeRequest, not the real sign-in service:
// the profile fields that FirebaseUser.updateProfile changes (only those set on the Builder).
package com.google.firebase.auth

import android.net.Uri

class UserProfileChangeRequest private constructor(builder: Builder) {

    /**
     * These values are internal here, whereas Firebase's request exposes getDisplayName() and
     * getPhotoUri() publicly.
     */
    internal val displayName = builder.displayName
    internal val displayNameSet = builder.displayNameSet
    internal val photoUri = builder.photoUri
    internal val photoUriSet = builder.photoUriSet

    class Builder {
        internal var displayName: String? = null
        internal var displayNameSet = false
        internal var photoUri: Uri? = null
        internal var photoUriSet = false

        fun setDisplayName(displayName: String?): Builder = apply {
            this.displayName = displayName
            displayNameSet = true
        }

        fun setPhotoUri(photoUri: Uri?): Builder = apply {
            this.photoUri = photoUri
            photoUriSet = true
        }

        fun build() = UserProfileChangeRequest(this)
    }
}
