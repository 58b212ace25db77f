/*
 * Implements DeleteDiscussionInteractor by passing the comment id to
 * DiscussionsRepository.deleteComment and returning the repository's result unchanged.
 */
package com.valvorix.feature.feature_profile.domain.interactor.discussions.impl

import com.valvorix.feature.feature_profile.domain.interactor.discussions.DeleteDiscussionInteractor
import com.valvorix.feature.feature_profile.domain.repository.DiscussionsRepository

internal class DiscussionsRepliesImpl(
    private val discussionsRepository: DiscussionsRepository,
) : DeleteDiscussionInteractor {
    /**
     * No confirmation or existence check happens here. Any failure is whatever deleteComment
     * reports or throws.
     */
    override suspend fun execute(commentId: String) =
        discussionsRepository.deleteComment(commentId)
}
