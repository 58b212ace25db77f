/*
 * Sign-in by a Google, Facebook or Firebase token, or by email and password, gives
 * Result2<AuthResponse>, and addEmailToAuthAccount returns nothing.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.AuthResponse

/** Sign-in and account calls of the auth network source. */
interface UserListSource {
    suspend fun googleAuth(authToken: String): Result2<AuthResponse>

    suspend fun facebookAuth(authToken: String): Result2<AuthResponse>

    suspend fun addEmailToAuthAccount(khorosId: String)

    suspend fun firebaseAuth(idToken: String): Result2<AuthResponse>

    suspend fun signInWhenFirebaseFailed(email: String, password: String): Result2<AuthResponse>
}
