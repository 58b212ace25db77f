package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Turns each loaded page into a full screen state and passes it downstream.
 */
internal class CommentsPageCollector(
    private val downstream: FlowCollector<CommentsScreenState>,
    private val model: CommentsScreenViewModel,
    private val intent: SimpleSyntax<CommentsScreenState, CommentsSideEffect>,
) : FlowCollector<CommentsPageModel> {
    override suspend fun emit(value: CommentsPageModel) {
        // Each page merges into the state read on arrival, so pages only accumulate if downstream
        // writes the result back before the next page.
        val state = model.stateReducer.addCommentsPage(intent.state, value)
        downstream.emit(state)
    }
}
