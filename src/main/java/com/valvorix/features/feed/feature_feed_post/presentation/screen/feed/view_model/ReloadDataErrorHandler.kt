/*
 * Error fallback for the reload pipeline. It logs the throwable, then emits a state that
 * stateReducer.withErrorItem builds from the container's current state, so the failure becomes
 * part of the feed state instead of leaving the flow.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ReloadDataErrorHandler(
    private val viewModel: PostsFeedViewModel,
    private val intent: SimpleSyntax<PostsFeedState, PostsFeedSideEffect>,
) {
    suspend operator fun invoke(collector: FlowCollector<PostsFeedState>, e: Throwable) {
        Logger.log(e)
        collector.emit(viewModel.stateReducer.withErrorItem(intent.state))
    }
}
