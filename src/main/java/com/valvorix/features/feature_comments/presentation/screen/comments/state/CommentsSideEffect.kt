/*
 * One-off events emitted by the comments screen, kept apart from its state. Objects carry no data,
 * while the data classes carry a complaint status, input text or list position.
 * CommentInputController turns the error cases and ShowReportSuccessful into snackbar messages.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments.state

import com.valvorix.common.common_models.domain.ComplaintStatus

sealed interface CommentsSideEffect {
    object CommentSendError : CommentsSideEffect

    object NetworkError : CommentsSideEffect

    object Refresh : CommentsSideEffect

    object ScrollToBottom : CommentsSideEffect

    object ShowKeyboard : CommentsSideEffect

    object HideKeyboard : CommentsSideEffect

    /**
     * The status selects which complaint message is shown.
     */
    data class ShowReportSuccessful(val status: ComplaintStatus) : CommentsSideEffect

    object ErrorLoad : CommentsSideEffect

    object ErrorDeleted : CommentsSideEffect

    data class SetInput(val text: String) : CommentsSideEffect

    object Dismiss : CommentsSideEffect

    data class ScrollToPosition(val position: Int) : CommentsSideEffect
}
