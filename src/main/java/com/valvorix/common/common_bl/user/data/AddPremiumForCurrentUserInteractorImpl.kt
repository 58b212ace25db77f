/*
 * Binds a subscription profile to the signed-in user after two guards: the locally stored user id
 * must be non-empty, then profileId must be non-empty. If either guard fails, a failure Result2 is
 * returned without calling the repository. When both are empty, the authorization message wins
 * because it is checked first.
 */
package com.valvorix.common.common_bl.user.data

import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.common.common_bl.user.domain.UserRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.failure
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

internal class AddPremiumForCurrentUserInteractorImpl(
    private val repository: UserRepository,
    private val userDataLocalSource: UserDataLocalSource,
) : AddPremiumForCurrentUserInteractor {

    override suspend fun execute(profileId: String): Result2<Unit> {
        val userId = userDataLocalSource.getUserId()
        return if (userId.isEmpty()) {
            failure(Exception("User must be authorized to bind a subscription"))
        } else if (profileId.isEmpty()) {
            failure(Exception("Subscription profile id must not be null or empty to bind a subscription"))
        } else {
            repository.addSubscriptionForUser(profileId = profileId)
        }
    }
}
