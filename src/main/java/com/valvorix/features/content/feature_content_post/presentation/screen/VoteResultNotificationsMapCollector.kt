/*
 * Maps every vote result to a new screen state: postStateReducer.onVoteResult combines the
 * intent's current state with the result's votes, and the outcome is emitted to the downstream
 * collector.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.feature_vote_core.domain.ContentVoteResult
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class VoteResultNotificationsMapCollector(
    private val collector: FlowCollector<ContentScreenState>,
    private val model: PostViewModel,
    private val intent: SimpleSyntax<ContentScreenState, *>,
) : FlowCollector<ContentVoteResult> {
    override suspend fun emit(value: ContentVoteResult) {
        // Only votes is taken from the result, and the state is read fresh for each emission.
        collector.emit(
            model.postStateReducer.onVoteResult(
                intent.state,
                value.votes,
            ),
        )
    }
}
