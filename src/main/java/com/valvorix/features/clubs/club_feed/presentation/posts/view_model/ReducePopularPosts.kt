/*
 * Appends a popular-posts page whose items have passed through ad insertion, and stores the ad
 * position returned with them in the new state.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.core.core_network.models.posts.PostsFeedResult
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubFeedPostsViewModel.reducePopularPosts(
    intent: SimpleSyntax<ClubFeedPostsScreenState, *>,
    data: PostsFeedResult,
    pair: Pair<List<*>, Int?>
) {
    intent.reduce {
        // loadedPosts stays the raw data.posts, while the displayed items and adPosition come from
        // the pair. The posts and the display items therefore come from different lists.
        stateReducer.appendPosts(
            oldState = state,
            loadedPosts = data.posts,
            loadedPostsItems = pair.first,
            adPosition = pair.second
        )
    }
}
