/*
 * Last collector in the reload pipeline. Each PostsFeedState that reaches it is written into the
 * Orbit container with reduce, replacing the state that was there.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ReloadDataCollector(
    private val intent: SimpleSyntax<PostsFeedState, PostsFeedSideEffect>,
) : FlowCollector<PostsFeedState> {
    override suspend fun emit(value: PostsFeedState) = emitState(value)

    /**
     * ReloadDataIntent applies flowOn only to the operators upstream of this collector, so this
     * reduce runs in the collecting coroutine's context, not on the io dispatcher.
     */
    private suspend fun emitState(value: PostsFeedState) = intent.reduce {
        keepState(value)
    }

    // Replaces the current state with the emitted one.
    @Suppress("UnusedReceiverParameter")
    private fun SimpleContext<PostsFeedState>.keepState(state: PostsFeedState): PostsFeedState = state
}
