/*
 * Provides the shared failure path for vote results: the error is logged and the state is pushed
 * downstream unchanged.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

// Logs the error and re-emits the current state
internal suspend fun handleVoteResultError(
    collector: FlowCollector<PostsFeedState>,
    error: Throwable,
    context: SimpleSyntax<PostsFeedState, *>
) {
    Logger.e(throwable = error)
    // The state is read at emit time, so downstream receives whatever the container holds at that
    // moment.
    collector.emit(context.state)
}
