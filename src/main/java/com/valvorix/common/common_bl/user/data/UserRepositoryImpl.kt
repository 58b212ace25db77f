/*
 * Implements user operations over a local user store and a network source. Reads of the user id
 * and token come from local storage, while profile info and subscription binding go to the
 * network. Every operation runs its body inside resultHandler.catchingResult, which produces the
 * returned Result2. The two network-backed operations log failures through Logger before passing
 * the result on.
 */
package com.valvorix.common.common_bl.user.data

import com.valvorix.common.common_bl.user.domain.UserRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.UserPostSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

internal class UserRepositoryImpl(
    private val userDataLocalSource: UserDataLocalSource,
    private val profileNetworkSource: UserPostSource,
    private val resultHandler: ResultHandler,
    private val appTypeHolder: AppTypeHolder,
) : UserRepository {

    override suspend fun getUserId(): Result2<String> = resultHandler.catchingResult {
        userDataLocalSource.getUserId()
    }

    override suspend fun getUserInfo(): Result2<UserInfoModel> {
        val result = resultHandler.catchingResult {
            val userId = userDataLocalSource.getUserId()
            // With no stored user id, a default UserInfoModel is returned and no network call is
            // made; otherwise the stored id is passed as both arguments of loadUserInfo.
            if (userId.isEmpty()) {
                UserInfoModel()
            } else {
                profileNetworkSource.loadUserInfo(userId, userId)
            }
        }
        return result.onFailure { throwable -> handleUserInfoError(throwable) }
    }

    override suspend fun getCurrentUserAuthToken(): Result2<String> {
        return resultHandler.catchingResult {
            userDataLocalSource.getUserToken()
        }
    }

    override suspend fun addSubscriptionForUser(profileId: String): Result2<Unit> {
        val result = resultHandler.catchingResult {
            // The request carries the app name from AppTypeHolder together with profileId; the
            // user id is not passed as an argument here.
            profileNetworkSource.addSubscriptionToUser(appTypeHolder.getAppName(), profileId)
        }
        return result.onFailure { throwable -> handleSubscriptionError(throwable) }
    }

    private fun handleSubscriptionError(error: Throwable) {
        Logger.error(error)
    }

    private fun handleUserInfoError(error: Throwable) {
        Logger.error(error)
    }
}
