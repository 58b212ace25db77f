/*
 * Removes one post from the feed state by ID through an Orbit reduce, with the view model's state
 * reducer building the new state from the current one.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedSideEffect
import com.valvorix.features.feed.feature_feed_post.presentation.screen.state.PostsFeedState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<PostsFeedState, PostsFeedSideEffect>.removeUserPost(
    model: PostsFeedViewModel,
    id: String,
) = reduce {
    with(model.stateReducer) {
        // The caller's id is forwarded as postId, and the current state is read from the reduce
        // scope.
        removePost(
            state = state,
            postId = id,
        )
    }
}
