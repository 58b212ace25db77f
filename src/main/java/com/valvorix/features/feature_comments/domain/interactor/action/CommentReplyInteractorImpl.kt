/*
 * Implements DeleteCommentInteractor by forwarding the three arguments unchanged to
 * CommentRepository.deleteComment and returning its Result2, without any dispatcher switch.
 */
package com.valvorix.features.feature_comments.domain.interactor.action

import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.features.feature_comments.domain.repository.CommentRepository

/** The module hands this out as the DeleteCommentInteractor. */
internal class CommentReplyInteractorImpl(
    private val commentRepository: CommentRepository,
) : DeleteCommentInteractor {
    override suspend fun deleteComment(contentId: String, commentId: String, contentType: ContentType): Result2<Unit> =
        commentRepository.deleteComment(contentId, commentId, contentType)
}
