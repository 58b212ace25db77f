/*
 * Implements CommentRepository by passing each call on to a ContentReactionSource. deleteComment
 * and editComment run their source call inside resultHandler.catchingResult. addComment calls the
 * source directly and picks between two source methods based on whether a CommentModel is given.
 */
package com.valvorix.features.feature_comments.data.repository

import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ContentReactionSource
import com.valvorix.features.feature_comments.domain.repository.CommentRepository

class CommentRepositoryImpl(
    private val commentNetworkSource: ContentReactionSource,
    private val resultHandler: ResultHandler
) : CommentRepository {

    override suspend fun deleteComment(contentId: String, commentId: String, contentType: ContentType) = resultHandler.catchingResult {
        commentNetworkSource.likeContent(contentId, commentId, contentType)
    }

    /**
     * The text argument is passed fourth, after the same contentId, commentId and contentType that
     * deleteComment uses.
     */
    override suspend fun editComment(contentId: String, commentId: String, contentType: ContentType, text: String) = resultHandler.catchingResult {
        commentNetworkSource.unlikeContent(contentId, commentId, contentType, text)
    }

    /**
     * This is the only method here that is not wrapped in catchingResult, so the source's result,
     * or any exception it throws, reaches the caller unchanged.
     */
    override suspend fun addComment(id: String, type: ContentType, commentEntity: CommentModel?, message: String) =
        if (commentEntity != null) {
            commentNetworkSource.reportContent(id, type, commentEntity, message)
        } else {
            commentNetworkSource.loadContentLikes(id, type, message)
        }
}
