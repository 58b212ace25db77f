package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** Replaces the screen state with every value it receives. */
internal class StateEmitter(
    private val intent: SimpleSyntax<CommentsScreenState, CommentsSideEffect>,
) : FlowCollector<CommentsScreenState> {
    override suspend fun emit(value: CommentsScreenState) {
        (::emitState)(value)
    }

    private suspend fun emitState(state: CommentsScreenState) {
        // The lambda ignores the state current at reduce time, so any reduction made after value
        // was built is overwritten by it.
        intent.reduce { keepState(state, this) }
    }

    private fun keepState(
        state: CommentsScreenState,
        reduceScope: SimpleContext<CommentsScreenState>,
    ) = state
}
