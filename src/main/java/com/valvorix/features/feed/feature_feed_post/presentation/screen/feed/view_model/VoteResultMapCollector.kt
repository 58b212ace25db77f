/*
 * Maps each vote result to a complete feed state. The payload is wrapped as a successful Result2,
 * the reducer combines it with the current Orbit state, and the new state is emitted downstream
 * rather than reduced here.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.features.feature_vote_core.domain.ContentVoteResult
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class VoteResultMapCollector(
    private val collector: FlowCollector<PostsFeedState>,
    private val model: PostsFeedViewModel,
    private val context: SimpleSyntax<PostsFeedState, *>
) : FlowCollector<ContentVoteResult> {
    override suspend fun emit(value: ContentVoteResult) {
        // The base state is read on every emission, so each vote builds on the latest snapshot
        // rather than one captured earlier.
        val newState = model.stateReducer.withVoteResult(
            state = context.state,
            result = Result2.Success(value.data),
            postId = value.postId
        )
        collector.emit(newState)
    }
}
