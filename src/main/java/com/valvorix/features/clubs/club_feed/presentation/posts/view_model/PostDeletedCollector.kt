/*
 * Removes a post from the feed state whenever a BooleanEvent arrives, taking the post id from the
 * event's data and passing the current state to the view model's reducer.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenEvent
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PostDeletedCollector(
    private val simpleSyntax: SimpleSyntax<ClubFeedPostsScreenState, ClubFeedPostsScreenEvent>,
    private val model: ClubFeedPostsViewModel,
) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        // Events of other types are ignored.
        if (value is BooleanEvent<*>) {
            // Data that is not a String becomes an empty id, which is still handed to removePost.
            val postId = value.data as? String ?: ""
            simpleSyntax.reduce {
                model.stateReducer.removePost(state, postId)
            }
        }
    }
}
