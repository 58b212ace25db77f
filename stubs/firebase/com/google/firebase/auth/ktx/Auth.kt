// Stand-in for Firebase Auth: no Firebase sign-in service runs here. It only keeps whether a
// user is signed in on this device; the app signs in through its own content server.
package com.google.firebase.auth.ktx

import com.google.firebase.ktx.Firebase

class FirebaseAuth internal constructor() {
    @Volatile
    var currentUserId: String? = null
        private set

    fun signOut() {
        currentUserId = null
    }

    internal companion object {
        val instance by lazy { FirebaseAuth() }
    }
}

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.instance
