/*
 * Immutable state of the team matches screen: rendered list items, paging and loading flags, ad
 * models, share link, loaded season groups, nested filter state and favorite match ids.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.core.core_network.models.TourGroup

/**
 * objectId has no default, so every instance needs it; the reducer changes this state only by
 * copying a new filtersState, and it reads favoriteMatchesIds to answer isMatchFavorite.
 */
data class TagTeamMatchesScreenState(
    val objectId: String,
    val renderItems: List<ListItem> = emptyList(),
    val currentPage: Int = 0,
    val reloading: Boolean = false,
    val error: Boolean = false,
    val loadingMore: Boolean = false,
    val loadingMoreError: Boolean = false,
    val hasMoreMatches: Boolean = false,
    val adModel: ListItem? = null,
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val shareLink: String = "",
    val loadedSeasons: List<TourGroup> = emptyList(),
    val filtersState: TagTeamMatchesFiltersState = TagTeamMatchesFiltersState(),
    val favoriteMatchesIds: Set<String> = emptySet(),
)
