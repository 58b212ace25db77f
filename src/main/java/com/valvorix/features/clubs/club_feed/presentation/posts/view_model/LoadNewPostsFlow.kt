/*
 * Handles a loaded page of new posts. It runs fetchNewPosts inside runWithResult, then appends the
 * new posts on success. On error it appends the given page as it arrived.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.runWithResult
import com.valvorix.core.core_network.models.posts.PostsFeedResult
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubFeedPostsViewModel.loadNewPostsFlow(
    intent: SimpleSyntax<ClubFeedPostsScreenState, *>,
    data: PostsFeedResult
) {
    runWithResult(1000L) { fetchNewPosts(intent, data) }
        .onSuccessSuspend { appendNewPosts(intent, data) }
        .onErrorSuspend {
            // On failure the page is still shown: the reducer receives data.items unchanged and a
            // null adPosition, so the new state keeps no ad slot from this page.
            intent.reduce {
                stateReducer.appendPosts(
                    oldState = state,
                    loadedPosts = data.posts,
                    loadedPostsItems = data.items,
                    adPosition = null
                )
            }
        }
}
