/*
 * Builds the item list for a popular-posts page by passing the current state's ad position and the
 * page's items to the ads manager, with a post page type. loadPopularPostsFlow takes the returned
 * pair of items and ad position.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts.view_model

import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdPageType
import com.valvorix.core.core_network.models.posts.PostsFeedResult
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun ClubFeedPostsViewModel.insertPopularPostAds(
    intent: SimpleSyntax<ClubFeedPostsScreenState, *>,
    data: PostsFeedResult
) = adsManager.insertAds(
    adPosition = intent.state.adPosition,
    items = data.items,
    adRequestModel = AdManagerRequestModel(
        pageType = AdPageType.POST
    )
)
