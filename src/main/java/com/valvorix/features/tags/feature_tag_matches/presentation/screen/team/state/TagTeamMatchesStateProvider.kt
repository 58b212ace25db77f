/*
 * Pure state steps for a team's matches tab: each method takes the current
 * TagTeamMatchesScreenState, returns a changed copy and never alters the one passed in. A full
 * load goes startInitialLoading, then replaceMatches or a failure step; paging goes
 * startLoadingMore, then appendMatches or reduceLoadFailure. currentPage counts the pages held in
 * loadedSeasons, so after a reload and two appends it is 3.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.features.tags.feature_tag_matches.presentation.mapper.TagMatchesStateMapper

/**
 * Screen-state changes of a team's matches tab. Every change rebuilds renderItems through
 * [tagMatchesStateMapper], so the list always follows the state.
 */
class TagTeamMatchesStateProvider(
    private val tagMatchesStateMapper: TagMatchesStateMapper,
) {

    /**
     * Runs on the already-copied state, so the mapper sees the new flags; mapping before the copy
     * would draw the old ones.
     */
    private fun TagTeamMatchesScreenState.render() = copy(renderItems = tagMatchesStateMapper.mapToUIModels(this))

    /**
     * Both loading-more flags are cleared so a next-page spinner or error row from before does not
     * stay up during the full reload.
     */
    fun startInitialLoading(state: TagTeamMatchesScreenState) =
        state.copy(reloading = true, error = false, loadingMore = false, loadingMoreError = false).render()

    fun applyHeaderBanner(state: TagTeamMatchesScreenState, headerBanner: AdsHeaderBannerModel) =
        state.copy(adsHeaderBannerModel = headerBanner).render()

    fun applyFooterBanner(state: TagTeamMatchesScreenState, footerBanner: AdsFooterBannerModel) =
        state.copy(adsFooterBannerModel = footerBanner).render()

    fun applyShareLink(state: TagTeamMatchesScreenState, shareLink: String) =
        state.copy(shareLink = shareLink).render()

    /**
     * Replaces the whole favourite set instead of merging; two entries with the same matchId end
     * up as one id.
     */
    fun applyMatchesUpdate(state: TagTeamMatchesScreenState, favorites: Set<FavoriteMatch>) =
        state.copy(favoriteMatchesIds = favorites.map { it.matchId }.toSet()).render()

    /**
     * Only the error flag is kept; the throwable is not stored in the state.
     */
    fun applyLoadingError(state: TagTeamMatchesScreenState, throwable: Throwable) =
        state.copy(reloading = false, error = true).render()

    /** A reload replaces the loaded seasons with the first page. */
    fun replaceMatches(state: TagTeamMatchesScreenState, data: MatchesData) =
        state.copy(
            reloading = false,
            error = false,
            currentPage = 1,
            loadedSeasons = data.seasons,
            hasMoreMatches = data.hasMoreMatches,
        ).render()

    fun reduceReloadFailure(state: TagTeamMatchesScreenState, throwable: Throwable) =
        state.copy(reloading = false, error = true).render()

    /**
     * Clearing loadingMoreError here is what hides the old error row on a retry; appendMatches
     * does not touch that flag.
     */
    fun startLoadingMore(state: TagTeamMatchesScreenState) =
        state.copy(loadingMore = true, loadingMoreError = false).render()

    /** A further page is added after the seasons already shown. */
    fun appendMatches(state: TagTeamMatchesScreenState, newMatches: MatchesData) =
        state.copy(
            loadingMore = false,
            currentPage = state.currentPage + 1,
            loadedSeasons = state.loadedSeasons + newMatches.seasons,
            hasMoreMatches = newMatches.hasMoreMatches,
        ).render()

    /**
     * currentPage and loadedSeasons stay as they were, so the pages already shown remain.
     */
    fun reduceLoadFailure(state: TagTeamMatchesScreenState, throwable: Throwable) =
        state.copy(loadingMore = false, loadingMoreError = true).render()

    fun onMatchAddedToFavorite(state: TagTeamMatchesScreenState, matchId: String) =
        onMatchFavoriteStateChanged(state, matchId, isFavorite = true)

    fun onMatchRemovedFromFavorite(state: TagTeamMatchesScreenState, matchId: String) =
        onMatchFavoriteStateChanged(state, matchId, isFavorite = false)

    /**
     * With ids {"a"}, adding "b" gives {"a", "b"}, adding "a" again changes nothing, and removing
     * "c" leaves the set as it was.
     */
    fun onMatchFavoriteStateChanged(state: TagTeamMatchesScreenState, matchId: String, isFavorite: Boolean) =
        state.copy(
            favoriteMatchesIds = if (isFavorite) state.favoriteMatchesIds + matchId else state.favoriteMatchesIds - matchId,
        ).render()
}
