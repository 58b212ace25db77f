/*
 * Ends a chain of PostsFeedState values by storing each one as the Orbit state. After each stored
 * state, it posts EndOfFeed when that state says nothing more can be loaded.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

@Suppress("FunctionNaming")
private class LoadMoreFlowCollector(
    private val intent:
        org.orbitmvi.orbit.syntax.simple.SimpleSyntax<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState, com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect>,
) : kotlinx.coroutines.flow.FlowCollector<com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState> {
    /**
     * Every emitted state replaces the current one. EndOfFeed is posted only after that reduce,
     * and only when value.canLoadMore is false.
     */
    override suspend fun emit(value: com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState) {
        keepState(value)
        if (!value.canLoadMore) intent.postSideEffect(
            com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect.EndOfFeed
        )
    }

    /**
     * The reduce ignores whatever state is current and returns the given one whole. Any change
     * made to the Orbit state after value was built is overwritten.
     */
    private suspend fun keepState(state: com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState) {
        intent.reduce { state }
    }
}
