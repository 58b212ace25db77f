/*
 * Implements GetDiscussionsInteractor by calling DiscussionsRepository.likeComment with the given
 * id and returning its result as it is.
 */
package com.valvorix.feature.feature_profile.domain.interactor.discussions.impl

import com.valvorix.feature.feature_profile.domain.interactor.discussions.GetDiscussionsInteractor
import com.valvorix.feature.feature_profile.domain.repository.DiscussionsRepository

class UserDiscussionsImpl(
    private val repository: DiscussionsRepository,
): GetDiscussionsInteractor {
    override suspend fun execute(id: String) =
        repository.likeComment(id)
}
