/*
 * Implements LoadDiscussionInteractor by returning whatever DiscussionsRepository.getComment
 * yields for the discussion id, with no checks or mapping in between.
 */
package com.valvorix.feature.feature_profile.domain.interactor.discussions.impl

import com.valvorix.feature.feature_profile.domain.interactor.discussions.LoadDiscussionInteractor
import com.valvorix.feature.feature_profile.domain.repository.DiscussionsRepository

class CommentsCountImpl(
    private val repository: DiscussionsRepository,
): LoadDiscussionInteractor {
    override suspend fun execute(discussionId: String) =
        repository.getComment(discussionId)
}
