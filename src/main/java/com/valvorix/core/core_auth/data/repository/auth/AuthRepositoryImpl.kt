/*
 * Implements AuthRepository as a thin pass-through to a UserListSource: each override maps to
 * exactly one source call with the same arguments, and each return type is inferred from that
 * source call.
 */
package com.valvorix.core.core_auth.data.repository.auth

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_auth.domain.repository.AuthRepository
import com.valvorix.core.core_network.source.UserListSource

class AuthRepositoryImpl(
    private val authNetworkSource: UserListSource,
    private val resultHandler: ResultHandler,
) : AuthRepository {
    /**
     * signIn forwards the token to googleAuth, so its result type is whatever googleAuth returns.
     */
    override suspend fun signIn(authToken: String) = authNetworkSource.googleAuth(authToken)

    override suspend fun signUp(authToken: String) = authNetworkSource.facebookAuth(authToken)

    /**
     * Only this call goes through resultHandler.catchingResult; the other methods return whatever
     * the source call returns, with no handling added here.
     */
    override suspend fun addEmailToAuthAccount(email: String) = resultHandler.catchingResult {
        authNetworkSource.addEmailToAuthAccount(email)
    }

    /**
     * verifyEmail passes its data string unchanged to firebaseAuth.
     */
    override suspend fun verifyEmail(data: String) = authNetworkSource.firebaseAuth(data)

    /**
     * changePassword calls signInWhenFirebaseFailed with email first and password second.
     */
    override suspend fun changePassword(email: String, password: String) = authNetworkSource
        .signInWhenFirebaseFailed(email, password)
}
