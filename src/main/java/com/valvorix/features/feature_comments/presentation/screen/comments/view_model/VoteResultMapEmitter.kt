package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_vote_core.domain.VoteResult2
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class VoteResultMapEmitter(
    private val downstream: FlowCollector<CommentsScreenState>,
    private val viewModel: CommentsScreenViewModel,
    private val intent: SimpleSyntax<CommentsScreenState, *>
) : FlowCollector<VoteResult2> {
    override suspend fun emit(value: VoteResult2) {
        val reducer = viewModel.stateReducer
        // The state is read per vote, so rapid votes build on each other's results. The change is
        // keyed by value.id.
        val state = reducer.updateCommentVote(value.id, intent.state, value.vote)
        downstream.emit(state)
    }
}
