/*
 * Fetches the current user's auth token by passing the call straight to the user repository and
 * returning its Result2 unchanged, with no checks of its own.
 */
package com.valvorix.common.common_bl.user.data

import com.valvorix.common.common_bl.user.domain.GetCurrentUserAuthTokenInteractor
import com.valvorix.common.common_bl.user.domain.UserRepository
import com.valvorix.common.common_models.domain.Result2

internal class GetCurrentUserAuthTokenInteractorImpl(
    private val repository: UserRepository,
) : GetCurrentUserAuthTokenInteractor {

    override suspend fun execute(): Result2<String> {
        return repository.getCurrentUserAuthToken()
    }
}
