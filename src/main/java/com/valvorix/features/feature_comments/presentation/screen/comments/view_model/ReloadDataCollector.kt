package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Replaces the screen state with every state the flow emits.
class ReloadDataCollector(
    private val intent: SimpleSyntax<CommentsScreenState, CommentsSideEffect>,
) : FlowCollector<CommentsScreenState> {
    /**
     * emit only forwards to emitState, so a state can also be pushed without a flow.
     */
    override suspend fun emit(value: CommentsScreenState) = emitState(value)

    suspend fun emitState(state: CommentsScreenState) {
        // The emitted state is used as is, with nothing kept from the previous state.
        intent.reduce { state }
    }
}
