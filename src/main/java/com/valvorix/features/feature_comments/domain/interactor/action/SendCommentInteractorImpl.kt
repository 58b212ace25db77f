/*
 * Keeps the comment draft between the text field and the send action. onTextChanged stores it,
 * canSend checks it, and send posts its trimmed form on the IO dispatcher.
 */
package com.valvorix.features.feature_comments.domain.interactor.action

import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.features.feature_comments.domain.repository.CommentRepository
import kotlinx.coroutines.withContext

/** Keeps the typed text; a successful send clears it, a failed one keeps it for another try. */
internal class SendCommentInteractorImpl(
    private val commentRepository: CommentRepository,
    private val dispatcherProvider: CoroutineDispatchers,
) : SendCommentInteractor {

    @Volatile
    private var text = ""

    /**
     * True only while send is running; canSend returns false during that time.
     */
    @Volatile
    private var sending = false

    override fun onTextChanged(text: String) {
        this.text = text
    }

    override fun currentText(): String = text

    override fun canSend(): Boolean = text.isNotBlank() && !sending

    override suspend fun send(contentId: String, contentType: ContentType, replyComment: CommentModel?): Result2<CommentModel> {
        sending = true
        return try {
            withContext(dispatcherProvider.io) {
                // Reads the draft at this moment, so text typed before the switch is included; for
                // example, " hi " is sent as "hi".
                commentRepository.addComment(contentId, contentType, replyComment, text.trim())
            }.also { if (it is Result2.Success) text = "" }
        } finally {
            sending = false
        }
    }
}
