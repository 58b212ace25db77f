package com.valvorix.features.feed.feature_feed_main.presentation.screen.view_model

import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenEffect
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Collector that replaces the screen state with each emitted state as it is, without merging it
 * into the current one.
 */
internal class CommentAddedCollector(
    private val context: SimpleSyntax<MainFeedScreenState, MainFeedScreenEffect>,
) : FlowCollector<MainFeedScreenState> {
    override suspend fun emit(value: MainFeedScreenState) = applyCommentCount(newState = value)

    private suspend fun applyCommentCount(newState: MainFeedScreenState) =
        context.reduce { newState }
}
