package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Cold flow: nothing loads until collect is called, and every collection collects upstream again.
 */
internal class CommentsPageMapFlow(
    private val upstream: Flow<CommentsPageModel>,
    private val model: CommentsScreenViewModel,
    private val intent: SimpleSyntax<CommentsScreenState, CommentsSideEffect>,
) : Flow<CommentsScreenState> {
    /**
     * Pages are mapped one at a time on the collecting coroutine; upstream failures reach the
     * caller of collect.
     */
    override suspend fun collect(collector: FlowCollector<CommentsScreenState>) {
        upstream.collect(CommentsPageCollector(collector, model, intent))
    }
}
