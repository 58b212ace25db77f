/*
 * Signals that more feed items are being loaded. It emits one PostsFeedState, derived from the
 * current state by the stateReducer's withLoadingMore, into a caller-supplied collector.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

@Suppress("FunctionNaming")
private class LoadMoreItemsIntent(
    private val model: PostsFeedViewModel,
    private val intent:
        org.orbitmvi.orbit.syntax.simple.SimpleSyntax<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState, com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect>,
) {
    /**
     * Emits exactly once and never calls reduce. The state is only stored if the collector stores
     * it.
     */
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState>) {
        collector.emit(
            with(model.stateReducer) {
                intent.state.withLoadingMore()
            }
        )
    }
}
