/*
 * Passes a fetched feed page's posts, the current page number and a default request model to the
 * ads manager, and returns whatever replaceAds returns. It reads state but never reduces it.
 */
package com.valvorix.features.clubs.club_feed.presentation.main.view_model

import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.core.core_network.models.feed.FeedPost
import com.valvorix.features.clubs.club_feed.presentation.main.state.ClubFeedMainState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<ClubFeedMainState, AppEvent>.replaceFeedAds(model: ClubFeedMainViewModel, data: FeedPost) =
    model.adsManager.replaceAds(
        currentPage = state.currentPage,
        uiItems = data.posts,
        adManagerRequestModel = AdManagerRequestModel()
    )
