/*
 * Mixes ads into a freshly loaded page by giving adsManager.insertAds the state's current ad
 * position, the page's posts and a POST page-type request; appendInsertedPosts unpacks the pair
 * that comes back.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdPageType
import com.valvorix.core.core_network.models.posts.PostsFeedResult
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState

internal suspend fun ClubFeedPostsViewModel.insertAdsIntoPosts(
    state: ClubFeedPostsScreenState,
    data: PostsFeedResult,
): Pair<List<NewPost>, Int?> =
    adsManager.insertAds(
        currentPosition = state.adPosition,
        list = data.posts,
        map = AdManagerRequestModel(pageType = AdPageType.POST),
    )
