// Stand-in for Google Sign-In's result reader (see GoogleSignIn): a result carries an account
// only when the sign-in screen put one in; this stand-in's screen never does.
package com.google.android.gms.auth.api

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult

object Auth {
    @JvmField
    val GoogleSignInApi = SignInApi()

    class SignInApi internal constructor() {
        fun getSignInResultFromIntent(data: Intent): GoogleSignInResult =
            GoogleSignInResult(GoogleSignInAccount(null))
    }
}
