package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountUpdate
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Flow that maps comment count updates into the screen state
 *
 * @property upstream upstream flow with comment count update
 * @property model main feed view model
 * @property context orbit intent syntax
 */
internal class CommentAddedMappedFlow(
    private val upstream: Flow<CommentCountUpdate>,
    private val model: MainFeedSportsViewModel,
    private val context: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>
) : Flow<MainFeedScreenState> {
    /**
     * Each comment count update becomes a full state through CommentAddedMapEmitter. Collection
     * ends when upstream completes.
     */
    override suspend fun collect(collector: FlowCollector<MainFeedScreenState>) =
        upstream.collect(
            CommentAddedMapEmitter(collector, model, context)
        )
}
