/*
 * Handles a failed load-more. It logs the cause, then emits a state marked as failed into the
 * collector it is given. The error state is only stored if that collector does so; this class
 * never calls reduce.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_utils.logger.Logger

@Suppress("FunctionNaming")
private class LoadMoreErrorIntent(
    private val model: PostsFeedViewModel,
    private val intent:
        org.orbitmvi.orbit.syntax.simple.SimpleSyntax<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState, com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect>,
) {
    suspend operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState>,
        cause: Throwable,
    ) {
        // Logging happens before the emit, so the cause is recorded even if the emit suspends or
        // throws.
        Logger.logError(cause)
        collector.emit(reduceWithError())
    }

    /**
     * Builds the result from the current Orbit state at call time, using the stateReducer's
     * withLoadMoreFailed.
     */
    private fun reduceWithError(): com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState =
        with(model.stateReducer) {
            intent.state.withLoadMoreFailed()
        }
}
