/*
 * Implements EditCommentInteractor by passing all four arguments unchanged and in the same order
 * to CommentRepository.editComment and returning its Result2, without any dispatcher switch.
 */
package com.valvorix.features.feature_comments.domain.interactor.action

import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.features.feature_comments.domain.repository.CommentRepository

/** The module hands this out as the EditCommentInteractor. */
internal class CommentRemoveInteractorImpl(
    private val commentRepository: CommentRepository,
) : EditCommentInteractor {
    override suspend fun editComment(contentId: String, commentId: String, contentType: ContentType, text: String): Result2<Unit> =
        commentRepository.editComment(contentId, commentId, contentType, text)
}
