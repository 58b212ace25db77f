// Stand-in for Firebase Auth: no Firebase sign-in service runs here, so the email and password
// accounts made on this device are kept here (email, password, verified flag) while the app runs.
// A new account starts unverified; sendEmailVerification marks it verified at once, as following
// the mailed link would (no mail is sent); sendPasswordResetEmail succeeds for a known email and
// fails for an unknown one. A user's verified flag and id token are those of its last sign-in or
// reload. The id token is an unsigned JWT whose claims name the account (email, email_verified),
// which the content server stand-in reads. Nothing leaves the device.
package com.google.firebase.auth.ktx

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.ktx.Firebase
import org.json.JSONObject

class FirebaseAuth internal constructor() {
    internal class Account(val uid: String, val email: String, val password: String, @Volatile var verified: Boolean = false)

    private val accounts = mutableMapOf<String, Account>()

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signOut() {
        currentUser = null
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<FirebaseUser> = synchronized(accounts) {
        val account = accounts[email.lowercase()]?.takeIf { it.password == password }
            ?: return Tasks.forException(IllegalArgumentException("The password is invalid or the user does not have a password."))
        signedIn(account)
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<FirebaseUser> = synchronized(accounts) {
        if (accounts.containsKey(email.lowercase())) {
            return Tasks.forException(FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."))
        }
        val account = Account(uid = "local-${accounts.size + 1}", email = email.lowercase(), password = password)
        accounts[account.email] = account
        signedIn(account)
    }

    fun sendPasswordResetEmail(email: String): Task<Void?> = synchronized(accounts) {
        if (accounts.containsKey(email.lowercase())) Tasks.forResult(null)
        else Tasks.forException(IllegalArgumentException("There is no user record corresponding to this identifier."))
    }

    private fun signedIn(account: Account): Task<FirebaseUser> = Tasks.forResult(FirebaseUser(account).also { currentUser = it })

    internal companion object {
        val instance by lazy { FirebaseAuth() }
    }
}

class FirebaseUser internal constructor(private val account: FirebaseAuth.Account) {
    val uid: String get() = account.uid

    @Volatile
    var isEmailVerified: Boolean = account.verified
        private set

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val claims = JSONObject().put("sub", account.uid).put("email", account.email).put("email_verified", isEmailVerified)
        val part = { json: JSONObject -> Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        return Tasks.forResult(GetTokenResult(part(JSONObject().put("alg", "none")) + "." + part(claims) + "."))
    }

    fun sendEmailVerification(): Task<Void?> {
        account.verified = true
        return Tasks.forResult(null)
    }

    fun reload(): Task<Void?> {
        isEmailVerified = account.verified
        return Tasks.forResult(null)
    }
}

class GetTokenResult internal constructor(val token: String?)

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.instance
