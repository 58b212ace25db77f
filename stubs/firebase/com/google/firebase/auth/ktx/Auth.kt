// Stand-in for Firebase Auth: no Firebase sign-in service runs here, so every sign-in, account
// and email call fails and no user is ever signed in; the app then signs in through its own
// content server.
package com.google.firebase.auth.ktx

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase

class FirebaseAuth internal constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signOut() {
        currentUser = null
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<FirebaseUser> = unavailable()

    fun createUserWithEmailAndPassword(email: String, password: String): Task<FirebaseUser> = unavailable()

    fun sendPasswordResetEmail(email: String): Task<Void?> = unavailable()

    internal companion object {
        val instance by lazy { FirebaseAuth() }

        fun <T> unavailable(): Task<T> = Tasks.forException(IllegalStateException("No Firebase Auth service on this device"))
    }
}

class FirebaseUser internal constructor(val uid: String, val isEmailVerified: Boolean) {
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = FirebaseAuth.unavailable()

    fun sendEmailVerification(): Task<Void?> = FirebaseAuth.unavailable()

    fun reload(): Task<Void?> = FirebaseAuth.unavailable()
}

class GetTokenResult internal constructor(val token: String?)

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.instance
