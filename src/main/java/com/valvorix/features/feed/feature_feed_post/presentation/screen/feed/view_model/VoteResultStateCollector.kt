/*
 * Commits each incoming feed state to the Orbit container by reducing to it.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class VoteResultStateCollector(
    private val context: SimpleSyntax<PostsFeedState, *>
) : FlowCollector<PostsFeedState> {
    override suspend fun emit(value: PostsFeedState) {
        context.reduce {
            // The whole state is replaced, so the incoming value must already carry every field
            // and not only the vote change.
            value
        }
    }
}
