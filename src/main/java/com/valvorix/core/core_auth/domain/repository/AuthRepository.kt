package com.valvorix.core.core_auth.domain.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.AuthResponse

/** Sign-in calls of the app's own server: each gives the server session of the user. */
interface AuthRepository {
    /** Google sign-in, by the Google id token. */
    suspend fun signIn(authToken: String): Result2<AuthResponse>

    /** Facebook sign-in, by the Facebook access token. */
    suspend fun signUp(authToken: String): Result2<AuthResponse>

    suspend fun addEmailToAuthAccount(email: String): Result2<Unit>

    /** Firebase sign-in, by the Firebase id token. */
    suspend fun verifyEmail(data: String): Result2<AuthResponse>

    /** Email and password sign-in on the server itself, for when Firebase gives no token. */
    suspend fun changePassword(email: String, password: String): Result2<AuthResponse>
}
