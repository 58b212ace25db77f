/*
 * Provides a cold flow that turns vote results into feed states. Each collect subscribes to the
 * upstream and passes every result through a new VoteResultMapCollector bound to this view model
 * and context.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.features.feature_vote_core.domain.ContentVoteResult
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class VoteResultMapFlow(
    private val upstream: Flow<ContentVoteResult>,
    private val model: PostsFeedViewModel,
    private val context: SimpleSyntax<PostsFeedState, *>
) : Flow<PostsFeedState> {
    override suspend fun collect(collector: FlowCollector<PostsFeedState>) {
        // Each vote result produces exactly one state, delivered in upstream order.
        upstream.collect(VoteResultMapCollector(collector, model, context))
    }
}
