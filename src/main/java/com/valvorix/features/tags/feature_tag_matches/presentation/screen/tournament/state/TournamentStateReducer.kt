package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.core.core_network.models.TourGroup
import com.valvorix.features.tags.feature_tag_matches.presentation.mapper.TagMatchesItemsMapper

/**
 * Builds each new TournamentState from the previous one. Methods that change data shown in the
 * list rebuild ui from the updated state.
 */
internal class TournamentStateReducer(
    private val tagMatchesUIMapper: TagMatchesItemsMapper,
) {

    fun setShareLink(state: TournamentState, shareLink: String): TournamentState {
        return state.copy(
            shareLink = shareLink,
        )
    }

    /**
     * Appends the loaded groups to those already held, so resetToFirstPage must clear tourGroups
     * before a fresh first load.
     */
    fun applyMatches(state: TournamentState, matchesData: MatchesData): TournamentState {
        val finalState = state.copy(
            isLoading = false,
            isPaginationLoading = false,
            hasMorePages = matchesData.hasNextPage,
            tourGroups = state.tourGroups + matchesData.tourGroups,
            tournamentState = state.tournamentState.copy(
                teamIds = collectTeamIds(state = state, list = state.tourGroups + matchesData.tourGroups),
            ),
        ).run {
            // Runs on the copied state, so the mapper sees the merged groups, new flags and team
            // ids.
            copy(
                ui = tagMatchesUIMapper.toItems(state = this),
            )
        }
        return finalState
    }

    fun updateFavoriteMatches(
        state: TournamentState,
        favoriteMatchDataModels: List<FavoriteMatch>,
    ): TournamentState {
        return state.copy(
            favoriteMatchIds = favoriteMatchDataModels.map { it.matchId }.toSet(),
        )
    }

    fun addFavoriteMatchId(state: TournamentState, matchId: String): TournamentState {
        return state.copy(
            favoriteMatchIds = state.favoriteMatchIds + matchId,
        ).run {
            copy(
                ui = tagMatchesUIMapper.toItems(state = this),
            )
        }
    }

    fun removeFavoriteMatchId(state: TournamentState, matchId: String): TournamentState {
        return state.copy(
            favoriteMatchIds = state.favoriteMatchIds - matchId,
        ).run {
            copy(
                ui = tagMatchesUIMapper.toItems(state = this),
            )
        }
    }

    /**
     * Back to page 1 with no groups. The list is rebuilt from the empty, loading state.
     */
    fun resetToFirstPage(state: TournamentState): TournamentState {
        return state.copy(
            isLoading = true,
            page = 1,
            isPreviousDateLoading = false,
            isError = false,
            tourGroups = emptyList(),
        ).run {
            copy(
                ui = tagMatchesUIMapper.toItems(state = this),
            )
        }
    }

    /**
     * hasMorePages stays false until applyMatches sets it from the response.
     */
    fun nextPage(state: TournamentState): TournamentState {
        return state.copy(
            isPaginationLoading = true,
            page = state.page + 1,
            hasMorePages = false,
            isPreviousDateLoading = false,
        ).run {
            copy(
                ui = tagMatchesUIMapper.toItems(state = this),
            )
        }
    }

    fun previousPage(state: TournamentState): TournamentState {
        return state.copy(
            page = state.page - 1,
            isPreviousDateLoading = true,
            isPaginationLoading = false,
        ).run {
            copy(
                ui = tagMatchesUIMapper.toItems(state = this),
            )
        }
    }

    fun updateHeaderBannerAd(state: TournamentState, banner: AdsHeaderBannerModel?): TournamentState = state.copy(
        headerBannerAd = banner,
    )

    fun updateFooterBannerAd(state: TournamentState, banner: AdsFooterBannerModel?): TournamentState = state.copy(
        footerBannerAd = banner,
    )

    /**
     * Ends loading and sets isError, then rebuilds the list from that state.
     */
    fun markLoading(state: TournamentState): TournamentState {
        return state.copy(
            isLoading = false,
            isError = true,
        ).run {
            copy(
                ui = tagMatchesUIMapper.toItems(state = this),
            )
        }
    }

    fun updateUi(state: TournamentState): TournamentState {
        return state.copy(
            ui = tagMatchesUIMapper.toItems(state = state),
        )
    }

    private fun collectTeamIds(
        state: TournamentState,
        list: List<TourGroup>,
    ): Set<String> {
        return when {
            // Without a tournament id, no team ids are kept.
            state.tournamentState.tournamentId.isEmpty() -> emptySet()
            // With no tour id, every team playing in the loaded matches is collected. For matches
            // A–B and B–C the set is {A, B, C}, since duplicates collapse.
            state.tournamentState.tourId.isEmpty() ->
                list.flatMap { tourGroup -> tourGroup.matches }
                    .flatMap { teaserMatchModel ->
                        listOf(
                            teaserMatchModel.homeTeamModel.team.id,
                            teaserMatchModel.awayTeamModel.team.id,
                        )
                    }
                    .toSet()
            else -> {
                // When both ids are set, the team ids already in state are kept unchanged.
                state.tournamentState.teamIds
            }
        }
    }
}
