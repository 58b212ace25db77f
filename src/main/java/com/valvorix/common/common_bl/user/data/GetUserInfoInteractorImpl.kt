/*
 * Loads the current user's profile info by delegating to the user repository and returning its
 * Result2 untouched, adding no checks or logging.
 */
package com.valvorix.common.common_bl.user.data

import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_bl.user.domain.UserRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.user.UserInfoModel

internal class GetUserInfoInteractorImpl(
    private val userRepository: UserRepository,
) : GetCurrentUserInfoInteractor {

    override suspend fun execute(): Result2<UserInfoModel> = userRepository.getUserInfo()
}
