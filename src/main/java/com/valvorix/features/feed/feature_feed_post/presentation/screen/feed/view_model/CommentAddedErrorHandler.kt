/*
 * Error fallback for a state flow: logs the throwable, then emits the container's current state to
 * the given collector, so downstream gets the unchanged state.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CommentAddedErrorHandler(private val intent: SimpleSyntax<PostsFeedState, PostsFeedSideEffect>) {
    suspend operator fun invoke(collector: FlowCollector<PostsFeedState>, e: Throwable) {
        Logger.log(e)
        collector.emit(intent.state)
    }
}
