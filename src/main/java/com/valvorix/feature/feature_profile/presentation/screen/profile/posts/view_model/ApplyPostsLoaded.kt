/*
 * Handles a loaded page of a user's posts in the same way as applyMorePosts. The page goes through
 * the ads manager with the state's ads offset. The mixed list, the returned offset and hasMore
 * then go to onPostsLoaded, which builds the new state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model

import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdPageType
import com.valvorix.common.common_models.domain.user.UserPostsDataModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<ProfilePostsState, ProfilePostsSideEffect>.applyPostsLoaded(viewModel: ProfilePostsViewModel, postsData: UserPostsDataModel) {
    // Ads are mixed into the page before it reaches the state.
    val (posts, adsOffset) = viewModel.adsManager.insertAds(
        state.adsOffset,
        postsData.posts,
        AdManagerRequestModel(
            pageType = AdPageType.PROFILE,
        ),
    )
    // The offset given to insertAds was read before this reduce runs, so it reflects the state at
    // that earlier read.
    reduce {
        // hasMore is taken from postsData, not from the ad-mixed list.
        viewModel.stateReducer.onPostsLoaded(
            state,
            posts,
            adsOffset,
            postsData.hasMore,
        )
    }
}
