/*
 * Replaces the screen state with the reducer's failure state for new posts, inside an Orbit reduce
 * so the change lands in the container state.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubFeedPostsViewModel.reduceNewPostsFailure(
    intent: SimpleSyntax<ClubFeedPostsScreenState, *>
) {
    intent.reduce {
        stateReducer.reduceFailure(state)
    }
}
