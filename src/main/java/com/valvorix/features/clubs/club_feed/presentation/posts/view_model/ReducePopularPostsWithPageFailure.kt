/*
 * Appends a popular-posts page without ads after ad insertion fails, so the loaded posts still
 * reach the screen.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.core.core_network.models.posts.PostsFeedResult
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubFeedPostsViewModel.reducePopularPostsWithPageFailure(
    intent: SimpleSyntax<ClubFeedPostsScreenState, *>,
    data: PostsFeedResult
) {
    intent.reduce {
        // Both lists come straight from data and adPosition is null, so no ad position from this
        // page is kept.
        stateReducer.appendPosts(
            oldState = state,
            loadedPosts = data.posts,
            loadedPostsItems = data.items,
            adPosition = null
        )
    }
}
