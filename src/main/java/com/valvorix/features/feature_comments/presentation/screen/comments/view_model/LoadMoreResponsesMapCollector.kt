package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Turns each page of replies into a full screen state for the downstream collector.
 */
internal class LoadMoreResponsesMapCollector(
    private val downstream: FlowCollector<CommentsScreenState>,
    private val model: CommentsScreenViewModel,
    private val context: SimpleContext<CommentsScreenState, CommentsSideEffect>,
    private val commentId: String,
) : FlowCollector<CommentsPageModel> {
    /**
     * Reads context.state on every page, so replies merge into the latest screen state rather than
     * one captured when collection began.
     */
    override suspend fun emit(value: CommentsPageModel) =
        downstream.emit(
            model.stateReducer.applyReplies(
                state = context.state,
                model = value,
                loadedCommentId = commentId,
            ),
        )
}
