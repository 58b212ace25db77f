/*
 * Stores a loaded header banner in screen state by passing the current state and the banner
 * through stateReducer.applyAds in one Orbit reduce.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private fun applyAdsToState(
    model: ClubFeedPostsViewModel,
    ads: AdsHeaderBannerModel,
    state: ClubFeedPostsScreenState,
): ClubFeedPostsScreenState = model.stateReducer.applyAds(state, ads)

internal suspend fun SimpleSyntax<ClubFeedPostsScreenState, ClubFeedPostsSideEffect>.onHeaderBannerLoaded(
    model: ClubFeedPostsViewModel,
    ads: AdsHeaderBannerModel,
) {
    // loadPosts calls this only when the banner request succeeds, after its own loading
    // reductions.
    reduce { applyAdsToState(model, ads, state) }
}
