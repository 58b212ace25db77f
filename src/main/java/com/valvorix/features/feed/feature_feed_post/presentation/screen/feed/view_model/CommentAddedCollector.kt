/*
 * Writes each PostsFeedState from an upstream flow into the Orbit container by reducing to that
 * exact value. The last emission wins, and any change made to the state between emissions is
 * overwritten.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CommentAddedCollector(private val intent: SimpleSyntax<PostsFeedState, PostsFeedSideEffect>) : FlowCollector<PostsFeedState> {
    override suspend fun emit(value: PostsFeedState) = emitState(value)

    /**
     * Each emission runs its own Orbit reduce, so N emissions produce N state updates, applied in
     * the order they arrive.
     */
    private suspend fun emitState(value: PostsFeedState) = intent.reduce { keepState(value) }

    // Replaces the current state with the emitted one.
    @Suppress("UnusedReceiverParameter")
    private fun SimpleContext<PostsFeedState>.keepState(state: PostsFeedState): PostsFeedState = state
}
