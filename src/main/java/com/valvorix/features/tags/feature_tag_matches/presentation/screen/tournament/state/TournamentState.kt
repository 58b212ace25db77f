package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.core.core_network.models.TourGroup

/**
 * Screen state of a tournament's matches tab. Pages are numbered from 1; loadedSeasons holds the
 * groups of every page loaded so far, and items is the list built from the rest.
 */
data class TournamentState(
    val tagId: String,
    val items: List<ListItem> = emptyList(),
    val reloading: Boolean = false,
    val error: Boolean = false,
    val loadingMore: Boolean = false,
    val loadingMoreError: Boolean = false,
    val isPreviousDateLoading: Boolean = false,
    val currentPage: Int = 1,
    val hasMoreMatches: Boolean = false,
    val loadedSeasons: List<TourGroup> = emptyList(),
    val favoriteMatchesIds: Set<String> = emptySet(),
    val adModel: ListItem? = null,
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val shareLink: String = "",
    val filtersState: TagMatchesTournamentState = TagMatchesTournamentState(),
)
