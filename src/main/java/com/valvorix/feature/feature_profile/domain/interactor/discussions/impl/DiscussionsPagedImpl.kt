/*
 * Implements LoadDiscussionPageInteractor by handing the cursor id and page size straight to
 * DiscussionsRepository.updateTimestamp and returning its result.
 */
package com.valvorix.feature.feature_profile.domain.interactor.discussions.impl

import com.valvorix.feature.feature_profile.domain.interactor.discussions.LoadDiscussionPageInteractor
import com.valvorix.feature.feature_profile.domain.repository.DiscussionsRepository

internal class DiscussionsPagedImpl(
    private val discussionsRepository: DiscussionsRepository,
) : LoadDiscussionPageInteractor {
    /**
     * take is a Long and goes through unchanged. No bounds are checked here, so zero or negative
     * values reach the repository as given.
     */
    override suspend fun execute(idToLoadAfter: String, take: Long) =
        discussionsRepository.updateTimestamp(idToLoadAfter, take)
}
