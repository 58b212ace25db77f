/*
 * Declares the auth session contract. The Google, Facebook and email paths each give a Result2 of
 * the server's AuthResponse, and resetPassword gives a Result2 of Unit. verifyEmail and logout
 * report nothing, and isAuthorized gives a plain Boolean.
 */
package com.valvorix.core.core_auth.domain.interactor.auth

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.AuthResponse

/** The auth session: sign in and out, and whether a user is signed in. */
interface AuthInteractor {
    suspend fun googleAuth(idToken: String): Result2<AuthResponse>

    suspend fun facebookAuth(authToken: String): Result2<AuthResponse>

    suspend fun resetPassword(email: String): Result2<Unit>

    suspend fun verifyEmail(code: String)

    suspend fun isAuthorized(): Boolean

    suspend fun signUpByLoginPass(email: String, password: String): Result2<AuthResponse>

    suspend fun signInByLoginPass(email: String, password: String): Result2<AuthResponse>

    suspend fun signInAfterUserEmailVerified(): Result2<AuthResponse>

    suspend fun logout()
}
