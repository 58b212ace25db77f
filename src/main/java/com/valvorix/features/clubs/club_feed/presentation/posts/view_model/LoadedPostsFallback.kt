/*
 * Appends a loaded page without ads: loadedPostsFallback reduces the state through
 * stateReducer.appendPosts with the result's own posts and page number, unlike
 * appendInsertedPosts, which appends the ad-mixed list from insertAdsIntoPosts.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.core.core_network.models.posts.PostsFeedResult
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Appends the loaded posts as they are, without ad positions.
private fun applyLoadedPostsFallback(
    model: ClubFeedPostsViewModel,
    data: PostsFeedResult,
    state: ClubFeedPostsScreenState,
): ClubFeedPostsScreenState =
    model.stateReducer.appendPosts(
        state = state,
        pageNumber = data.pageNumber,
        posts = data.posts,
        newPosition = null,
    )

internal suspend fun SimpleSyntax<ClubFeedPostsScreenState, ClubFeedPostsSideEffect>.loadedPostsFallback(
    model: ClubFeedPostsViewModel,
    data: PostsFeedResult,
) {
    reduce { applyLoadedPostsFallback(model, data, state) }
}
