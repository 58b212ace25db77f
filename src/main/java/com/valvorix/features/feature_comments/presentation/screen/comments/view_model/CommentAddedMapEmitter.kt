package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CommentAddedMapEmitter(
    private val downstream: FlowCollector<CommentsScreenState>,
    private val viewModel: CommentsScreenViewModel,
    private val intent: SimpleSyntax<CommentsScreenState, *>
) : FlowCollector<CommentCountUpdate> {
    override suspend fun emit(value: CommentCountUpdate) {
        // The state is read when each update arrives, not captured once. Successive comments then
        // stack on the latest state instead of overwriting each other.
        val state = viewModel.stateReducer.insertComment(value.comment, intent.state)
        downstream.emit(state)
    }
}
