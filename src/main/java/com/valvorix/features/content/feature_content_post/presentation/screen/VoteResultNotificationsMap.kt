/*
 * Wraps a flow of vote results as a cold ContentScreenState flow for a post view model. Each
 * collection starts the upstream anew and delegates the mapping to
 * VoteResultNotificationsMapCollector.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.feature_vote_core.domain.ContentVoteResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

@Suppress("FunctionName")
fun PostViewModel.VoteResultNotificationsMap(
    upstream: Flow<ContentVoteResult>,
    intent: SimpleSyntax<ContentScreenState, *>,
) = object : Flow<ContentScreenState> {
    override suspend fun collect(collector: FlowCollector<ContentScreenState>) {
        // this@VoteResultNotificationsMap refers to the PostViewModel receiver, not to the
        // anonymous Flow object.
        upstream.collect(
            VoteResultNotificationsMapCollector(
                collector = collector,
                model = this@VoteResultNotificationsMap,
                intent = intent
            )
        )
    }
}
