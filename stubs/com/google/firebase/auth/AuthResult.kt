// Stand-in for com.google.firebase.auth.AuthResult, not the real sign-in service: the result type
// of the FirebaseAuth stand-in's sign-in tasks; the app reads nothing from it.
package com.google.firebase.auth

/**
 * An empty class here, whereas Firebase's AuthResult is an interface offering getUser(),
 * getCredential() and getAdditionalUserInfo().
 */
class AuthResult internal constructor()
