/*
 * Holds registerUser's input; the optional name becomes the account's display name.
 */
package com.talvator.ui.register

data class UserModel(
    val name: String? = null,
    val email: String,
    val password: String
)
