package com.example.feature_comments_api.domain.interactor.action

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentModel

/**
 * Holds the comment input as the user types it and sends it: a new comment on the content, or a
 * reply to replyComment when one is given.
 */
interface SendCommentInteractor {
    fun onTextChanged(text: String)

    fun currentText(): String

    /** True while there is text to send and no send is running. */
    fun canSend(): Boolean

    suspend fun send(contentId: String, contentType: ContentType, replyComment: CommentModel?): Result2<CommentModel>
}
