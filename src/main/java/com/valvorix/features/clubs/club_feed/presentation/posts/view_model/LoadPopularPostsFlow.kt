/*
 * Loads a page of popular posts with ads. insertPopularPostAds runs inside runWithResult; on
 * success its pair of items and ad position goes to reducePopularPosts, and on error the flow
 * falls back to reducePopularPostsWithPageFailure.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.runWithResult
import com.valvorix.core.core_network.models.posts.PostsFeedResult
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun ClubFeedPostsViewModel.loadPopularPostsFlow(
    intent: SimpleSyntax<ClubFeedPostsScreenState, *>,
    data: PostsFeedResult
) {
    runWithResult(1000L) { insertPopularPostAds(intent, data) }
        .onSuccessSuspend { pair ->
            reducePopularPosts(intent, data, pair)
        }
        .onErrorSuspend {
            // A failed ad insertion does not drop the page, because the raw posts and items are
            // still appended.
            reducePopularPostsWithPageFailure(intent, data)
        }
}
