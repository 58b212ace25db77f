/*
 * Produces each new TournamentState as a modified copy of the one passed in, and never changes the
 * input. Most transitions then rebuild the list items through TagMatchesItemsMapper from the
 * updated copy. The share link and the banner ads are set without rebuilding items. Paging runs in
 * a fixed order: resetToFirstPage or nextPage starts a load, and then applyMatches, markLoading or
 * withLoadMoreError ends it. Those three settle the loading flags and currentPage.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.core.core_network.models.TourGroup
import com.valvorix.features.tags.feature_tag_matches.presentation.mapper.TagMatchesItemsMapper

/**
 * Builds each new TournamentState from the previous one. Methods that change data shown in the
 * list rebuild items from the updated state.
 */
internal class TournamentStateReducer(
    private val tagMatchesUIMapper: TagMatchesItemsMapper,
) {

    /**
     * Items are not rebuilt, so the list keeps its previous items.
     */
    fun setShareLink(state: TournamentState, shareLink: String): TournamentState {
        return state.copy(
            shareLink = shareLink,
        )
    }

    /**
     * Appends the loaded groups to those already held, so resetToFirstPage must clear loadedSeasons
     * before a fresh first load.
     */
    fun applyMatches(state: TournamentState, matchesData: MatchesData): TournamentState {
        // collectTeamIds gets the old state but the same combined list, and it reads only
        // filtersState, which this copy leaves unchanged. For example, 2 held groups plus 1 new
        // group gives 3 groups in loadedSeasons.
        val finalState = state.copy(
            reloading = false,
            loadingMore = false,
            hasMoreMatches = matchesData.hasMoreMatches,
            loadedSeasons = state.loadedSeasons + matchesData.seasons,
            filtersState = state.filtersState.copy(
                allowedTeamIds = collectTeamIds(state = state, list = state.loadedSeasons + matchesData.seasons),
            ),
        ).run {
            // Inside run, this is the new copy, so the mapper sees the appended seasons and the
            // new hasMoreMatches. Mapping from the state parameter would show the previous list.
            copy(
                items = tagMatchesUIMapper.toItems(state = this),
            )
        }
        return finalState
    }

    fun updateFavoriteMatches(
        state: TournamentState,
        favoriteMatchDataModels: Collection<FavoriteMatch>,
    ): TournamentState {
        // Replaces the whole favorite set rather than merging. Duplicate matchIds collapse into
        // one entry through toSet.
        return state.copy(
            favoriteMatchesIds = favoriteMatchDataModels.map { it.matchId }.toSet(),
        ).run {
            copy(
                items = tagMatchesUIMapper.toItems(state = this),
            )
        }
    }

    fun addFavoriteMatchId(state: TournamentState, matchId: String): TournamentState {
        // Adding an id that is already present leaves the set unchanged, but the items are still
        // rebuilt.
        return state.copy(
            favoriteMatchesIds = state.favoriteMatchesIds + matchId,
        ).run {
            copy(
                items = tagMatchesUIMapper.toItems(state = this),
            )
        }
    }

    fun removeFavoriteMatchId(state: TournamentState, matchId: String): TournamentState {
        // Removing an id that is not in the set leaves it unchanged.
        return state.copy(
            favoriteMatchesIds = state.favoriteMatchesIds - matchId,
        ).run {
            copy(
                items = tagMatchesUIMapper.toItems(state = this),
            )
        }
    }

    /**
     * Back to page 1 with no groups and no error. The list is rebuilt from the empty, loading state.
     */
    fun resetToFirstPage(state: TournamentState): TournamentState {
        // Clearing loadedSeasons keeps the next applyMatches from appending to old pages.
        // hasMoreMatches and filtersState keep their values.
        return state.copy(
            reloading = true,
            currentPage = 1,
            isPreviousDateLoading = false,
            error = false,
            loadedSeasons = emptyList(),
        ).run {
            copy(
                items = tagMatchesUIMapper.toItems(state = this),
            )
        }
    }

    /**
     * hasMoreMatches stays false until applyMatches sets it from the response.
     */
    fun nextPage(state: TournamentState): TournamentState {
        // For example, currentPage 3 becomes 4. If that load fails, withLoadMoreError brings it
        // back to 3.
        return state.copy(
            loadingMore = true,
            currentPage = state.currentPage + 1,
            loadingMoreError = false,
            hasMoreMatches = false,
            isPreviousDateLoading = false,
        ).run {
            copy(
                items = tagMatchesUIMapper.toItems(state = this),
            )
        }
    }

    fun previousPage(state: TournamentState): TournamentState {
        // No lower bound is applied here, so page 1 becomes 0. Clearing loadingMore keeps a
        // next-page spinner from showing alongside the previous-date loading.
        return state.copy(
            currentPage = state.currentPage - 1,
            isPreviousDateLoading = true,
            loadingMore = false,
        ).run {
            copy(
                items = tagMatchesUIMapper.toItems(state = this),
            )
        }
    }

    /**
     * A null banner clears the header ad. Items are not rebuilt.
     */
    fun updateHeaderBannerAd(state: TournamentState, banner: AdsHeaderBannerModel?): TournamentState = state.copy(
        adsHeaderBannerModel = banner,
    )

    /**
     * A null banner clears the footer ad. Items are not rebuilt.
     */
    fun updateFooterBannerAd(state: TournamentState, banner: AdsFooterBannerModel?): TournamentState = state.copy(
        adsFooterBannerModel = banner,
    )

    /**
     * Ends loading and sets error, then rebuilds the list from that state.
     */
    fun markLoading(state: TournamentState): TournamentState {
        // loadingMore and loadedSeasons are left as they were. Only the full-reload flags change.
        return state.copy(
            reloading = false,
            error = true,
        ).run {
            copy(
                items = tagMatchesUIMapper.toItems(state = this),
            )
        }
    }

    /**
     * The page goes back, so a retry asks for the same page again.
     */
    fun withLoadMoreError(state: TournamentState): TournamentState {
        // For example, a failed request for page 4 leaves currentPage at 3.
        return state.copy(
            loadingMore = false,
            loadingMoreError = true,
            currentPage = state.currentPage - 1,
        ).run {
            copy(
                items = tagMatchesUIMapper.toItems(state = this),
            )
        }
    }

    /**
     * Recomputes items from the state exactly as given, without changing any other field.
     */
    fun updateUi(state: TournamentState): TournamentState {
        return state.copy(
            items = tagMatchesUIMapper.toItems(state = state),
        )
    }

    private fun collectTeamIds(
        state: TournamentState,
        list: List<TourGroup>,
    ): Set<String> {
        // The branches are checked in order, so an empty tournament id wins even when a round id
        // is set.
        return when {
            state.filtersState.selectedTournamentId.isEmpty() -> emptySet()
            // With a tournament but no round, the result holds the home and away team ids of every
            // match in every group. For example, matches A–B and B–C give {A, B, C}.
            state.filtersState.selectedRoundId.isEmpty() ->
                list.flatMap { tourGroup -> tourGroup.matches }
                    .flatMap { teaserMatchModel ->
                        listOf(
                            teaserMatchModel.homeTeamModel.id,
                            teaserMatchModel.awayTeamModel.id,
                        )
                    }
                    .toSet()
            else -> {
                // When a round is selected, the previous allowedTeamIds are kept, so loading more
                // pages does not change them.
                state.filtersState.allowedTeamIds
            }
        }
    }
}
