// Stand-in for Google Sign-In (play-services-auth): no Google account service runs here. The
// sign-in screen is never answered with an account, so a Google sign-in never completes.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInOptions private constructor(val requestEmail: Boolean, val serverClientId: String?) {
    class Builder(private val base: GoogleSignInOptions) {
        private var requestEmail = base.requestEmail
        private var serverClientId = base.serverClientId

        fun requestEmail() = apply { requestEmail = true }
        fun requestServerAuthCode(serverClientId: String) = apply { this.serverClientId = serverClientId }
        fun build() = GoogleSignInOptions(requestEmail, serverClientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(false, null)
    }
}

class GoogleSignInAccount(val account: Account?)

class GoogleSignInResult(val signInAccount: GoogleSignInAccount?)

class GoogleSignInClient internal constructor(val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent(SIGN_IN_ACTION)

    /**
     * Returns an already finished task and clears no account, unlike Google Sign-In, whose
     * sign-out forgets the signed-in account.
     */
    fun signOut(): Task<Void?> = Tasks.forResult(null)

    private companion object {
        const val SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    }
}

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(options)
}
