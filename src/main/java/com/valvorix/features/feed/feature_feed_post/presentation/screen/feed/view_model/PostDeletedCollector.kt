/*
 * Applies post-deletion events to the feed state by turning a BooleanEvent into a post id. That id
 * goes to the state reducer inside an Orbit reduce.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PostDeletedCollector(
    private val context: SimpleSyntax<PostsFeedState, *>,
    private val model: PostsFeedViewModel
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        // Events of any other type are dropped and leave the state untouched.
        if (value is BooleanEvent) {
            // A payload that is not a String, such as an Int 42 or null, becomes the empty id and
            // is passed on unchanged.
            val postId = value.payload as? String ?: ""
            context.reduce {
                model.stateReducer.withPostDeleted(state, postId)
            }
        }
    }
}
