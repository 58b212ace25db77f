package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal suspend fun FlowCollector<CommentsScreenState>.emitVoteError(
    error: Throwable,
    model: CommentsScreenViewModel,
    context: SimpleContext<CommentsScreenState, CommentsSideEffect>,
    commentId: String,
) {
    // Logged before the state is emitted; loading is turned off and the error is kept in state for
    // the collector to handle.
    Logger.logError(error)
    emit(
        model.stateReducer.updateCommentState(
            state = context.state,
            loading = false,
            error = error,
            commentId = commentId,
        ),
    )
}
