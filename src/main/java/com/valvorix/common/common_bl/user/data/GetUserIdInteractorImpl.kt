/*
 * Gets the current user id from the user repository and returns its Result2 as is; this class does
 * not treat an empty id as an error.
 */
package com.valvorix.common.common_bl.user.data

import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.UserRepository
import com.valvorix.common.common_models.domain.Result2

internal class GetUserIdInteractorImpl(
    private val userRepository: UserRepository,
) : GetCurrentUserIdInteractor {

    override suspend fun execute(): Result2<String> = userRepository.getUserId()
}
