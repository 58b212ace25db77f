package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Switches to a fresh session flow on every auth change; the auth value itself is not used.
 */
internal class AuthNotificationsFlatMapLatest(
    private val viewModel: CommentsScreenViewModel,
    private val intent: SimpleSyntax<CommentsScreenState, *>
) : suspend (FlowCollector<CommentsScreenState>, Boolean) -> Unit {
    /**
     * The auth flag is ignored. emitAll forwards every session state and only returns once that
     * flow completes, so this call suspends for its lifetime.
     */
    override suspend operator fun invoke(collector: FlowCollector<CommentsScreenState>, auth: Boolean) {
        collector.emitAll(viewModel.sessionFlowOf(intent))
    }
}
