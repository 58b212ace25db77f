/*
 * Builds the next squad screen state from the current one for each screen event, without changing
 * the input. Most operations copy the state with the changed fields, then pass that copy to the
 * screen mapper and store the returned list as renderItems, so the list always follows the new
 * data or selection. The scroll position, tooltip flag, banners and bottom sheet reset skip this
 * rebuild and leave renderItems as they were. The player stats mapper fills only the bottom sheet
 * items, and the group type resolver picks which group starts expanded when match data arrives.
 */
package com.valvorix.features.match.feature_match_squad.presentation.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match_new.MatchSquadInfoModel
import com.valvorix.common.common_models.domain.statistics.StatisticsList
import com.valvorix.common.common_models.domain.team.TeamPopularLineup
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.SquadExpandedGroupTypeResolver
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadScreenUIMapper

internal class MatchSquadStateUpdater(
    private val matchSquadUIMapper: MatchSquadScreenUIMapper,
    private val matchPlayerStatsBottomSheetUIMapper: MatchPlayerStatsUIMapper,
    private val matchSquadExpandedGroupTypeResolver: SquadExpandedGroupTypeResolver,
) {
    /**
     * Clears only the bottom sheet items; the main list, the selections and the loaded data are
     * kept.
     */
    fun resetState(state: MatchSquadScreenState) = state.copy(
        bottomSheetRenderItems = ViewRenderItems(),
    )

    /**
     * The error flag is set before mapping so that the rebuilt list is based on ERROR rather than
     * on the previous loading state.
     */
    fun showError(state: MatchSquadScreenState): MatchSquadScreenState {
        val newState = state.copy(
            loadingState = LoadUIStateType.ERROR,
        )
        return newState.copy(
            renderItems = matchSquadUIMapper.mapToViewItems(
                newState,
            ),
        )
    }

    fun setMatchData(
        state: MatchSquadScreenState,
        data: MatchSquadInfoModel,
    ): MatchSquadScreenState {
        // Replacing the match data also resets the expanded group to whatever the resolver picks
        // for these teams and match state. It selects the home team's id, or an empty string when
        // teams or home are missing, which drops any earlier choice.
        val newState = state.copy(
            loadingState = LoadUIStateType.NONE,
            data = data,
            expandedGroupType = matchSquadExpandedGroupTypeResolver.getGroupType(
                teams = data.teams,
                matchState = data.matchState,
            ),
            selectedSquadTeamId = data.teams?.home?.id.orEmpty(),
        )
        return newState.copy(
            renderItems = matchSquadUIMapper.mapToViewItems(
                newState,
            ),
        )
    }

    /**
     * A null footer returns the state untouched, so a banner set earlier is kept rather than
     * cleared. The item id is a fixed constant.
     */
    fun setFooterBanner(
        state: MatchSquadScreenState,
        footer: AdsFooterBannerModel?,
    ) = footer?.let {
        state.copy(
            adsFooterBannerUIModel = AdsFooterBannerUIModel(
                id = "match_squad_footer_banner_item_id",
                adUnitId = footer.adUnitId,
            ),
        )
    } ?: state

    /**
     * Follows the same null rule as the footer; the header also carries a fixed bottom offset of
     * 16 dp.
     */
    fun setHeaderBanner(
        state: MatchSquadScreenState,
        banner: AdsHeaderBannerModel?,
    ) = banner?.let {
        state.copy(
            adsHeaderBannerUIModel = HeaderAdsBannerUIModel(
                id = "match_squad_header_banner_item_id",
                adUnitId = banner.adUnitId,
                bottomOffsetDp = 16,
            ),
        )
    } ?: state

    fun showLoading(state: MatchSquadScreenState): MatchSquadScreenState {
        val newState = state.copy(
            loadingState = LoadUIStateType.LOADING,
        )
        return newState.copy(
            renderItems = matchSquadUIMapper.mapToViewItems(
                newState,
            ),
        )
    }

    fun toggleExpandedGroupType(
        state: MatchSquadScreenState,
        groupType: MatchSquadGroupType,
    ): MatchSquadScreenState {
        // Works as a toggle: passing the group that is already expanded collapses everything to
        // NONE, and passing any other group replaces the current one, so at most one group is
        // open.
        val newState = state.copy(
            expandedGroupType = if (state.expandedGroupType == groupType) {
                MatchSquadGroupType.NONE
            } else {
                groupType
            },
        )
        return newState.copy(
            renderItems = matchSquadUIMapper.mapToViewItems(
                newState,
            ),
        )
    }

    /**
     * The id is stored as given; it is not checked here against the loaded teams.
     */
    fun setSquadTeamId(
        state: MatchSquadScreenState,
        teamId: String,
    ): MatchSquadScreenState {
        val newState = state.copy(
            selectedSquadTeamId = teamId,
        )
        return newState.copy(
            renderItems = matchSquadUIMapper.mapToViewItems(
                newState,
            ),
        )
    }

    fun showPlayerStats(
        state: MatchSquadScreenState,
        playerId: String,
    ): MatchSquadScreenState {
        // Teams are read from the current data, so calling this before setMatchData passes null
        // teams to the stats mapper. The main list is rebuilt as well.
        val newState = state.copy(
            bottomSheetRenderItems = matchPlayerStatsBottomSheetUIMapper.mapPlayerStats(
                teams = state.data?.teams,
                playerId = playerId,
            ),
        )
        return newState.copy(
            renderItems = matchSquadUIMapper.mapToViewItems(
                newState,
            ),
        )
    }

    fun setViewType(
        state: MatchSquadScreenState,
        viewType: MatchSquadViewType,
    ): MatchSquadScreenState {
        val newState = state.copy(
            selectedViewType = viewType,
        )
        return newState.copy(
            renderItems = matchSquadUIMapper.mapToViewItems(
                newState,
            ),
        )
    }

    fun setPopularLineupTeamId(
        state: MatchSquadScreenState,
        id: String,
    ): MatchSquadScreenState {
        val newState = state.copy(
            selectedPopularLineupTeamId = id,
        )
        return newState.copy(
            renderItems = matchSquadUIMapper.mapToViewItems(
                newState,
            ),
        )
    }

    /**
     * Changes only the flag; renderItems are left as they were.
     */
    fun setShowSuspendedPlayerTooltip(
        state: MatchSquadScreenState,
        show: Boolean,
    ): MatchSquadScreenState =
        state.copy(showSuspendedPlayerTooltip = show)

    /**
     * Stores both lineups together and resets the selection to the home team's tagId, not the id
     * used for the squad selection. The selection is empty when data or teams are missing.
     */
    fun setPopularLineups(
        state: MatchSquadScreenState,
        homePopularLineup: TeamPopularLineup,
        awayPopularLineup: TeamPopularLineup,
    ): MatchSquadScreenState {
        val newState = state.copy(
            loadingState = LoadUIStateType.NONE,
            homeTeamPopularLineup = homePopularLineup,
            awayTeamPopularLineup = awayPopularLineup,
            selectedPopularLineupTeamId = state.data?.teams?.home?.tagId.orEmpty(),
        )
        return newState.copy(
            renderItems = matchSquadUIMapper.mapToViewItems(
                newState,
            ),
        )
    }

    /**
     * Mirrors setPopularLineups for top player statistics: it also clears the loading flag and
     * selects the home team again by tagId.
     */
    fun setTopPlayers(
        state: MatchSquadScreenState,
        homeTopPlayers: StatisticsList,
        awayTopPlayers: StatisticsList,
    ): MatchSquadScreenState {
        val newState = state.copy(
            loadingState = LoadUIStateType.NONE,
            homeTeamTopPlayers = homeTopPlayers,
            awayTeamTopPlayers = awayTopPlayers,
            selectedTopPlayersTeamId = state.data?.teams?.home?.tagId.orEmpty(),
        )
        return newState.copy(
            renderItems = matchSquadUIMapper.mapToViewItems(
                newState,
            ),
        )
    }

    /**
     * Unlike setTopPlayers, this keeps the stored statistics and changes only which team's list is
     * shown.
     */
    fun setTopPlayersTeamId(
        state: MatchSquadScreenState,
        id: String,
    ): MatchSquadScreenState {
        val newState = state.copy(
            selectedTopPlayersTeamId = id,
        )
        return newState.copy(
            renderItems = matchSquadUIMapper.mapToViewItems(
                newState,
            ),
        )
    }

    /**
     * Stores the position to restore later; no items are rebuilt.
     */
    fun setScrollState(
        state: MatchSquadScreenState,
        scrollState: ListScrollPosition,
    ) = state.copy(
        initialScrollState = scrollState,
    )
}
