package com.valvorix.core.core_auth.data.firebase

import com.valvorix.common.common_models.domain.Result2

/** Firebase Auth calls; the id tokens they give are exchanged for a server session. */
interface FirebaseAuthSource {
    /** Sends the verification email to the current user. */
    suspend fun signInWithCode(code: String)

    /** Creates the email and password account; gives its id token. */
    suspend fun signInWithEmail(email: String, password: String): Result2<String>

    /** Sends the password reset email. */
    suspend fun signInWithToken(email: String): Result2<Unit>

    /** The id token of the current user once the email is verified, else null. */
    suspend fun signOut(): String?

    /** Signs in with email and password; gives the id token, or null when Firebase refuses. */
    suspend fun signUpWithEmail(email: String, password: String): String?
}
