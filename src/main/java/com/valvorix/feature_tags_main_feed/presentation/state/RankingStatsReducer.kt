/*
 * Adds ranking stats widgets to the feed's render list. withRankingStats maps the team players'
 * rankings, and withLeagueRankingStats builds a tournament block. Each puts its widget at position
 * 9, or appends it when the list has nine or fewer items. Null raw data or a null mapper result
 * adds nothing. When both methods run, the later widget takes index 9 and pushes the earlier one
 * to 10.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsMapper

internal class RankingStatsReducer(
    private val rankingStatsUIMapper: RankStatsMapper,
) {

    fun withRankingStats(
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        var currentState = state
        state.teamPlayersRankingStatsRawData?.let {
            val items = currentState.renderItems.toMutableList()
            rankingStatsUIMapper.toTeamRankStats(state.teamPlayersRankingStatsRawData)?.let { statsUiModel ->
                val index = if (9 >= items.size) items.lastIndex + 1 else 9
                items.add(index, statsUiModel)
            }
            currentState = currentState.copy(
                renderItems = items
            )
        }
        return currentState
    }

    fun withLeagueRankingStats(
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        var currentState = state
        state.tournamentPlayersRankingStatsRawData?.let {
            val items = currentState.renderItems.toMutableList()
            rankingStatsUIMapper.buildTournamentBlock(state.tournamentPlayersRankingStatsRawData)?.let { statsUiModel ->
                val index = if (9 >= items.size) items.lastIndex + 1 else 9
                items.add(index, statsUiModel)
            }
            // The copied list is stored even when the mapper gave null, in which case its contents
            // are unchanged.
            currentState = currentState.copy(
                renderItems = items
            )
        }
        return currentState
    }

    private companion object
}
