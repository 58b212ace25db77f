/*
 * Holds one immutable snapshot of the club matches screen: paging and loading flags, the loaded
 * season groups, the filter and table selections, favourites and ad banners, with renderItems
 * holding the list built from the rest.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.core.core_network.models.TourGroup

/**
 * Only objectId and matchFiltersState have no defaults, so callers must supply both; every other
 * field starts empty, false or null, with the page at 0.
 */
internal data class ClubMatchesScreenState(
    val objectId: String,
    val renderItems: List<Any> = emptyList(),
    val currentPage: Int = 0,
    val reloading: Boolean = false,
    val error: Boolean = false,
    val loadingMore: Boolean = false,
    val loadingMoreError: Boolean = false,
    val hasMoreMatches: Boolean = false,
    val bannerAdModel: ListItem? = null,
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val shareLink: String = "",
    val loadedSeasons: List<TourGroup> = emptyList(),
    val matchFiltersState: TeamMatchesFiltersState,
    val tableState: TableState = TableState(),
    val favoriteMatchesIds: Set<String> = emptySet(),
    val showClickableValueTooltip: Boolean = false,
)
