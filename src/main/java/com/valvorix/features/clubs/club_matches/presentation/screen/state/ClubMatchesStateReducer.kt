/*
 * Produces new ClubMatchesScreenState copies for loading, paging, favourite and ad events. Most
 * transitions change their fields first and then pass the updated copy to the UI mapper to rebuild
 * renderItems, so the list matches the new flags. The setters for the share link, the favourites
 * set, the ad banners and the tooltip leave renderItems as it was until refreshItems or another
 * rebuilding call runs.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.state

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.features.clubs.club_matches.presentation.mapper.ClubMatchesUIMapper

internal class ClubMatchesStateReducer(
    private val teamMatchesUIMapper: ClubMatchesUIMapper
) {
    /**
     * Restarts paging at page 1 and empties loadedSeasons, so the mapper sees a reloading state
     * with no seasons; updateMatches then appends the first page onto that empty list.
     */
    fun startReload(state: ClubMatchesScreenState): ClubMatchesScreenState = state.copy(
        reloading = true,
        error = false,
        loadingMoreError = false,
        currentPage = 1,
        loadedSeasons = emptyList()
    ).let { it.copy(renderItems = teamMatchesUIMapper.toUiModels(screenState = it)) }

    /**
     * Moves the page counter up before the request, e.g. from 2 to 3, and clears hasMoreMatches
     * until updateMatches sets it from the response.
     */
    fun loadNextPage(state: ClubMatchesScreenState): ClubMatchesScreenState = state.copy(
        currentPage = state.currentPage + 1,
        loadingMore = true,
        loadingMoreError = false,
        hasMoreMatches = false
    ).let { it.copy(renderItems = teamMatchesUIMapper.toUiModels(screenState = it)) }

    /**
     * Reverses the increment from loadNextPage, e.g. from 3 back to 2, and sets loadingMoreError,
     * so a later loadNextPage asks for the same page again.
     */
    fun previousPage(state: ClubMatchesScreenState): ClubMatchesScreenState = state.copy(
        currentPage = state.currentPage - 1,
        loadingMore = false,
        loadingMoreError = true
    ).let { it.copy(renderItems = teamMatchesUIMapper.toUiModels(screenState = it)) }

    /**
     * New seasons are appended to the ones already loaded, not swapped in; after startReload the
     * old list is empty, so a reload ends with only the fresh page.
     */
    fun updateMatches(
        state: ClubMatchesScreenState,
        matchesData: MatchesData
    ): ClubMatchesScreenState = state.copy(
        reloading = false,
        loadingMore = false,
        hasMoreMatches = matchesData.hasMoreMatches,
        loadedSeasons = state.loadedSeasons + matchesData.seasons,
    ).let { it.copy(renderItems = teamMatchesUIMapper.toUiModels(screenState = it)) }

    fun setShareLink(
        state: ClubMatchesScreenState,
        shareLink: String
    ): ClubMatchesScreenState = state.copy(shareLink = shareLink)

    fun startLoadingMore(state: ClubMatchesScreenState): ClubMatchesScreenState = state.copy(
        reloading = false,
        error = true
    ).let { it.copy(renderItems = teamMatchesUIMapper.toUiModels(screenState = it)) }

    /**
     * Rebuilds renderItems from the state as it is and changes nothing else; call it after the
     * setters that skip the mapper.
     */
    fun refreshItems(state: ClubMatchesScreenState): ClubMatchesScreenState = state.copy(
        renderItems = teamMatchesUIMapper.toUiModels(screenState = state)
    )

    /**
     * Replaces the whole favourites set; duplicate match ids become one entry, and renderItems is
     * not rebuilt.
     */
    fun setFavoriteMatchesIds(
        state: ClubMatchesScreenState,
        favoriteMatchDataModels: List<FavoriteMatch>
    ) = state.copy(
        favoriteMatchesIds = favoriteMatchDataModels.map { it.matchId }.toSet()
    )

    /**
     * Adding an id that is already in the set changes nothing, and neither does removing a missing
     * id below; both calls rebuild renderItems.
     */
    fun addFavoriteMatchId(state: ClubMatchesScreenState, matchId: String) = state.copy(
        favoriteMatchesIds = state.favoriteMatchesIds + matchId
    ).let { it.copy(renderItems = teamMatchesUIMapper.toUiModels(screenState = it)) }

    fun removeFavoriteMatchId(state: ClubMatchesScreenState, matchId: String) = state.copy(
        favoriteMatchesIds = state.favoriteMatchesIds - matchId
    ).let { it.copy(renderItems = teamMatchesUIMapper.toUiModels(screenState = it)) }

    fun setAdsHeaderBannerModel(
        state: ClubMatchesScreenState,
        adsHeaderBannerModel: AdsHeaderBannerModel?
    ) = state.copy(adsHeaderBannerModel = adsHeaderBannerModel)

    fun setAdsFooterBannerModel(
        state: ClubMatchesScreenState,
        adsFooterBannerModel: AdsFooterBannerModel?
    ) = state.copy(adsFooterBannerModel = adsFooterBannerModel)

    fun setShowClickableValueTooltip(
        state: ClubMatchesScreenState,
        showClickableValueTooltip: Boolean,
    ): ClubMatchesScreenState = state.copy(
        showClickableValueTooltip = showClickableValueTooltip
    )
}
