/*
 * Holds the immutable state of the all-matches screen: loaded tournament blocks, loading and error
 * flags, the date strip, favourites, subscribed and saved-to-calendar match IDs, and ad models.
 * AllMatchesStateUpdater makes its changes as copies and derives renderItems from the other
 * fields.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_network.models.match_center.MatchCenterBlock

/**
 * renderItems changes only when the updater re-runs its mapper, so it can lag behind other fields.
 * tournamentsMatches stays null until setMatchCenterResponse stores a response.
 */
data class AllMatchesScreenState(
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val horizontalCalendarState: HorizontalCalendarState = HorizontalCalendarState(),
    val loading: Boolean = false,
    val error: Boolean = false,
    val liveMatchesCount: Int = 0,
    val tournamentsMatches: List<MatchCenterBlock>? = null,
    val adTeaserModel: AdTeaserModel? = null,
    val reloadTimeMs: Long = 0L,
    val showPromoBlock: Boolean = false,
    val favoriteMatchesInfo: List<FavoriteMatch> = emptyList(),
    val subscribedMatchesIds: Set<String> = emptySet(),
    val matchesSavedToCalendarIds: Set<String> = emptySet(),
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val adsBannerModel: AdsBannerModel? = null,
)
