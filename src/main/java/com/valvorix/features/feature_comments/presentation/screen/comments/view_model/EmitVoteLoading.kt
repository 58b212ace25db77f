package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Sets loading only on the comment matching commentId, starting from the current context.state.
 */
internal suspend fun FlowCollector<CommentsScreenState>.emitVoteLoading(
    model: CommentsScreenViewModel,
    context: SimpleContext<CommentsScreenState, CommentsSideEffect>,
    commentId: String,
) = emit(
    model.stateReducer.updateCommentState(
        state = context.state,
        loading = true,
        commentId = commentId,
    ),
)
