package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_vote_core.domain.VoteResult2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class VoteResultMapCollector(
    private val upstream: Flow<VoteResult2>,
    private val viewModel: CommentsScreenViewModel,
    private val intent: SimpleSyntax<CommentsScreenState, *>
) : Flow<CommentsScreenState> {
    /**
     * Cold flow: every collect subscribes to upstream anew with a fresh emitter, so each collector
     * maps vote results independently.
     */
    override suspend fun collect(collector: FlowCollector<CommentsScreenState>) {
        upstream.collect(VoteResultMapEmitter(collector, viewModel, intent))
    }
}
