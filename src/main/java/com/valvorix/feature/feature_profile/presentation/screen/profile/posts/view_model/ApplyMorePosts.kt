/*
 * Handles a further page of a user's posts. The page goes through the ads manager with the state's
 * current ads offset and a profile page type. The ads manager gives back a list with ads mixed in
 * and a new offset. The state reducer then builds the next state from these and the page's hasMore
 * flag.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdPageType
import com.valvorix.common.common_models.domain.user.UserPostsDataModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<ProfilePostsState, ProfilePostsSideEffect>.applyMorePosts(viewModel: ProfilePostsViewModel, postsData: UserPostsDataModel) {
    // Ads are mixed into the page before it reaches the state.
    val (posts, adsOffset) = viewModel.adsManager.insertAds(
        state.adsOffset,
        postsData.posts,
        AdManagerRequestModel(
            pageType = AdPageType.PROFILE,
        ),
    )
    // state.adsOffset above was read outside reduce, but state inside reduce is the state at the
    // moment the reduction runs.
    reduce {
        // hasMore comes from the fetched data, so the ads mixed into posts do not change it.
        viewModel.stateReducer.onPostsLoaded(
            state,
            posts,
            adsOffset,
            postsData.hasMore,
        )
    }
}
