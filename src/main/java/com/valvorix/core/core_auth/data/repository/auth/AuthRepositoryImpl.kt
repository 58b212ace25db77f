package com.valvorix.core.core_auth.data.repository.auth

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_auth.domain.repository.AuthRepository
import com.valvorix.core.core_network.source.UserListSource

class AuthRepositoryImpl(
    private val authNetworkSource: UserListSource,
    private val resultHandler: ResultHandler,
) : AuthRepository {
    override suspend fun signIn(token: String) = authNetworkSource.loadLikes(token)

    override suspend fun signUp(email: String) = authNetworkSource.loadSubscriptions(email)

    /**
     * Only this call goes through resultHandler.handleRequest; the other methods return whatever
     * the source call returns, with no handling added here.
     */
    override suspend fun addEmailToAuthAccount(email: String) = resultHandler.handleRequest {
        authNetworkSource.loadBlockedUsers(email)
    }

    override suspend fun verifyEmail(email: String) = authNetworkSource.loadFavorites(email)

    override suspend fun changePassword(oldPassword: String, newPassword: String) = authNetworkSource
        .updateFavorite(oldPassword, newPassword)
}
