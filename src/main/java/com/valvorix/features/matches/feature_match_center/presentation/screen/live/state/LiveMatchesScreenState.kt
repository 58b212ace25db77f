/*
 * Holds one immutable snapshot of the live-matches screen: the loading and error flags, the raw
 * tournament blocks, the id sets for favourite, subscribed and calendar-saved matches, three
 * optional ad banners, and the render items built from them.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.core.core_network.models.match_center.MatchCenterBlock

/**
 * tournamentsMatches stays null until a response is stored, and reloadTimeMs stays 0 until loading
 * first starts.
 */
data class LiveMatchesScreenState(
    val loading: Boolean = false,
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val error: Boolean = false,
    val tournamentsMatches: List<MatchCenterBlock>? = null,
    val reloadTimeMs: Long = 0L,
    val favoriteMatchesIds: Set<String> = emptySet(),
    val subscribedMatchesIds: Set<String> = emptySet(),
    val matchesSavedToCalendarIds: Set<String> = emptySet(),
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val adsBannerModel: AdsBannerModel? = null
)
