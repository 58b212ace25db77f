/*
 * Holds the immutable state of the country matches screen: loading, error and empty flags, the
 * country name, tournament blocks, favourite, subscription and calendar ids, and optional ad
 * models. CountryMatchesMapper reads it to build list items, and changes are made through data
 * class copies.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_network.models.match_center.MatchCenterBlock

/**
 * Only countryId is required, and every other field has a default. A null tournamentsMatches and
 * an empty one both give the mapper no blocks.
 */
data class MatchesByCountryScreenState(
    val countryId: String,
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val currentUserIcon: String = "",
    val loading: Boolean = false,
    val error: Boolean = false,
    val showEmpty: Boolean = false,
    val countryName: String = "",
    val hasUnreadDiscussions: Boolean = false,
    val tournamentsMatches: List<MatchCenterBlock>? = null,
    val adTeaserModel: AdTeaserModel? = null,
    val favoriteMatchesInfo: List<FavoriteMatch> = emptyList(),
    val subscribedMatchesIds: Set<String> = emptySet(),
    val matchesSavedToCalendarIds: Set<String> = emptySet(),
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val adsBannerModel: AdsBannerModel? = null
)
