package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CommentAddedMapCollector(
    private val upstream: Flow<CommentCountUpdate>,
    private val viewModel: CommentsScreenViewModel,
    private val intent: SimpleSyntax<CommentsScreenState, *>
) : Flow<CommentsScreenState> {
    /**
     * Cold flow: every collect subscribes to upstream anew and wraps the collector in a fresh
     * emitter, so each collector maps updates independently.
     */
    override suspend fun collect(collector: FlowCollector<CommentsScreenState>) {
        upstream.collect(CommentAddedMapEmitter(collector, viewModel, intent))
    }
}
