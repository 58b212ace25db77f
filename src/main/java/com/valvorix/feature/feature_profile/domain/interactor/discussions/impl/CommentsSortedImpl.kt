/*
 * Implements GetCommentsInteractor as a direct call to DiscussionsRepository.loadComments. It adds
 * no filtering, mapping or error handling.
 */
package com.valvorix.feature.feature_profile.domain.interactor.discussions.impl

import com.valvorix.common.common_models.domain.comments.ParentContentModel
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.feature.feature_profile.domain.interactor.discussions.GetCommentsInteractor
import com.valvorix.feature.feature_profile.domain.repository.DiscussionsRepository

class CommentsSortedImpl(
    private val repository: DiscussionsRepository,
) : GetCommentsInteractor {
    /**
     * The arguments are reordered on the way. The interactor takes replyToId first, while
     * loadComments receives parent, replyToId, sortType, then idToLoadReplies. Keep both orders in
     * step whenever either signature changes.
     */
    override suspend fun execute(
        replyToId: String,
        parent: ParentContentModel,
        idToLoadReplies: String,
        sortType: SortType,
    ) = repository.loadComments(parent, replyToId, sortType, idToLoadReplies)
}
