package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class DeleteCurrentUserCommentErrorHandler(private val context: SimpleSyntax<CommentsScreenState, CommentsSideEffect>) {
    /**
     * Any failure, whatever its type, only posts CommentSendError. The screen state is left
     * unchanged.
     */
    suspend operator fun invoke(error: Throwable) {
        context.postSideEffect(CommentsSideEffect.CommentSendError)
    }
}
