/*
 * Appends a page of posts that already carry ads: appendInsertedPosts unpacks the pair built by
 * insertAdsIntoPosts and has stateReducer.appendPosts add those posts under the feed result's page
 * number.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.core.core_network.models.posts.PostsFeedResult
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private fun appendNewPosts(
    model: ClubFeedPostsViewModel,
    data: PostsFeedResult,
    posts: List<NewPost>,
    newPosition: Int?,
    state: ClubFeedPostsScreenState,
): ClubFeedPostsScreenState =
    model.stateReducer.appendPosts(
        state = state,
        pageNumber = data.pageNumber,
        posts = posts,
        newPosition = newPosition,
    )

internal suspend fun SimpleSyntax<ClubFeedPostsScreenState, ClubFeedPostsSideEffect>.appendInsertedPosts(
    model: ClubFeedPostsViewModel,
    data: PostsFeedResult,
    pair: Pair<List<NewPost>, Int?>,
) {
    // The second value is the ad position to carry forward; it may be null, the same value
    // loadedPostsFallback always passes.
    val (posts, newPosition) = pair
    reduce { appendNewPosts(model, data, posts, newPosition, state) }
}
