/*
 * Applies each screen event to an immutable MatchTableScreenState and returns the new copy; the
 * caller keeps that state and passes it back in for the next update. Most updates then rebuild the
 * render list through mapState, which runs MatchTableItemsMapper.toRenderItems, so the list
 * reflects the changed fields. toggleExpanded, setScrollState and setFooterBanner return without a
 * rebuild, and the banner setters leave the state as it was when given null. Round navigation
 * reads the rounds from the loaded playoff data and moves the selection through selectRound.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.state

import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match_new.MatchTableTabData
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.table.FifaRankingTable
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionTourUIModel
import com.valvorix.features.match.feature_match_table.presentation.mapper.MatchTableItemsMapper

class MatchTableStateUpdater(
    private val matchTableTabUIMapper: MatchTableItemsMapper,
) {
    /**
     * Clears loading, stores the data and selects the round named in the playoff data, or the
     * empty id when there is no playoff data; the list is rendered through selectRound.
     */
    fun setMatchData(
        state: MatchTableScreenState,
        data: MatchTableTabData,
    ): MatchTableScreenState = selectRound(
        state.copy(
            loadingState = LoadUIStateType.NONE,
            data = data,
        ),
        roundId = data.playoffData?.selectedRoundId.orEmpty(),
    ).mapState()

    /**
     * favoriteMatchesIds is a set, so adding an id that is already there changes nothing but still
     * rebuilds the list.
     */
    fun addFavoriteMatch(
        state: MatchTableScreenState,
        matchId: String,
    ): MatchTableScreenState = state
        .copy(
            favoriteMatchesIds = state.favoriteMatchesIds + matchId,
        ).mapState()

    fun removeFavoriteMatch(
        state: MatchTableScreenState,
        matchId: String,
    ): MatchTableScreenState = state
        .copy(
            favoriteMatchesIds = state.favoriteMatchesIds - matchId,
        ).mapState()

    fun setFavoriteMatches(
        state: MatchTableScreenState,
        favoriteMatches: List<FavoriteMatch>,
    ): MatchTableScreenState = state
        .copy(
            favoriteMatchesIds = favoriteMatches.map { it.matchId }.toSet(),
        ).mapState()

    fun setLoading(state: MatchTableScreenState): MatchTableScreenState = state
        .copy(
            loadingState = LoadUIStateType.LOADING,
        ).mapState()

    /**
     * Moves one round back. With rounds [r1, r2, r3] and r2 selected, index is 1 and r1 becomes
     * selected. With r1 selected (index 0), an unknown id, or no rounds (index -1), the state
     * comes back as given and nothing is rebuilt.
     */
    fun selectPreviousRound(state: MatchTableScreenState): MatchTableScreenState {
        var currentState = state
        val selectedRoundId = currentState.playoffState.selectedRoundId
        val rounds = currentState.data?.playoffData?.rounds
        val index = rounds?.indexOfFirst { round -> round.id == selectedRoundId } ?: -1
        if (index > 0) {
            rounds?.getOrNull(index - 1)?.let {
                currentState = selectRound(currentState, it.id)
            }
        }
        return currentState
    }

    /**
     * Moves one round forward. With rounds [r1, r2, r3], lastIndex is 2, so r2 at index 1 moves to
     * r3. r3 at index 2, an unknown id (-1), or missing rounds (lastIndex 0, index -1) leave the
     * state unchanged.
     */
    fun selectNextRound(state: MatchTableScreenState): MatchTableScreenState {
        var currentState = state
        val selectedRoundId = currentState.playoffState.selectedRoundId
        val rounds = currentState.data?.playoffData?.rounds
        val index = rounds?.indexOfFirst { round -> round.id == selectedRoundId } ?: -1
        val lastIndex = rounds?.lastIndex ?: 0
        if (index >= 0 && index < lastIndex) {
            rounds?.getOrNull(index + 1)?.let {
                currentState = selectRound(currentState, it.id)
            }
        }
        return currentState
    }

    fun setTable(
        state: MatchTableScreenState,
        data: FifaRankingTable?,
    ): MatchTableScreenState = state
        .copy(
            fifaRankingTable = data,
        ).mapState()

    fun setError(state: MatchTableScreenState): MatchTableScreenState = state
        .copy(
            loadingState = LoadUIStateType.ERROR,
        ).mapState()

    /**
     * Expanding appends the id even if it is already present, and collapsing removes every copy of
     * it. The render list is not rebuilt here, so renderItems keep the old expansion until a later
     * update calls mapState.
     */
    fun toggleExpanded(
        state: MatchTableScreenState,
        id: String,
        expand: Boolean,
    ): MatchTableScreenState {
        val updatedExpanded =
            if (expand) {
                state.playoffState.expandedIds + id
            } else {
                state.playoffState.expandedIds.filterNot { it == id }
            }
        return state.copy(
            playoffState =
                state.playoffState.copy(
                    expandedIds = updatedExpanded,
                ),
        )
    }

    private fun selectRound(
        state: MatchTableScreenState,
        roundId: String,
    ): MatchTableScreenState = state
        .copy(
            playoffState =
                state.playoffState.copy(
                    selectedRoundId = roundId,
                ),
        ).mapState()

    fun setAdsBanner(
        state: MatchTableScreenState,
        data: AdsBannerModel?,
    ): MatchTableScreenState = state
        .copy(
            adsBannerModel = data,
        ).mapState()

    /**
     * Sets showClickableValueTooltip, which the items mapper uses to hide the header banner while
     * it is true.
     */
    fun setForceRefresh(
        state: MatchTableScreenState,
        newValue: Boolean,
    ): MatchTableScreenState = state
        .copy(
            showClickableValueTooltip = newValue,
        ).mapState()

    fun setSelectedTeam(
        state: MatchTableScreenState,
        teamId: String,
    ): MatchTableScreenState = state
        .copy(
            promotionsSelectedTeamId = teamId,
        ).mapState()

    fun setTournament(
        state: MatchTableScreenState,
        tour: TeamTournamentPromotionTourUIModel,
    ): MatchTableScreenState = state
        .copy(
            promotionsTourSelected = tour,
        ).mapState()

    fun setTeaserMatches(
        state: MatchTableScreenState,
        teaserMatches: List<TeaserMatchModel>,
    ): MatchTableScreenState = state
        .copy(
            teaserMatches = teaserMatches,
        ).mapState()

    fun setStatistics(
        state: MatchTableScreenState,
        data: PlayerStatsData,
    ): MatchTableScreenState = state
        .copy(
            tournamentPlayersRankingStatsData = data,
        ).mapState()

    /**
     * Only stores the scroll position; the render list does not read it, so no rebuild is done.
     */
    fun setScrollState(
        state: MatchTableScreenState,
        scrollState: ListScrollPosition,
    ): MatchTableScreenState = state
        .copy(
            initialScrollState = scrollState,
        )

    /**
     * A null model keeps any footer banner already set. The items mapper never reads the footer,
     * so no rebuild follows.
     */
    fun setFooterBanner(
        state: MatchTableScreenState,
        data: AdsFooterBannerModel?,
    ): MatchTableScreenState =
        data?.let {
            state.copy(
                adsFooterBannerUIModel =
                    AdsFooterBannerUIModel(
                        id = "match_table_footer_banner_item_id",
                        adUnitId = it.adUnitId,
                    ),
            )
        } ?: state

    /**
     * A null model keeps the previous header banner. A new one is built with a fixed id and the
     * value 16, then the list is rebuilt because the header sits near its top.
     */
    fun setHeaderBanner(
        state: MatchTableScreenState,
        data: AdsHeaderBannerModel?,
    ): MatchTableScreenState =
        data?.let {
            state.copy(
                adsHeaderBannerUIModel =
                    HeaderAdsBannerUIModel(
                        "match_table_header_banner_item_id",
                        it.adUnitId,
                        16,
                    ),
            ).mapState()
        } ?: state

    private fun MatchTableScreenState.mapState(): MatchTableScreenState = matchTableTabUIMapper.toRenderItems(this)
}
