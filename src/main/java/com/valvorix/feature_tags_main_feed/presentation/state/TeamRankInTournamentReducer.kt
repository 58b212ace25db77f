/*
 * Builds the team's rank-in-tournament widget and places it in the feed's render list. The mapper
 * gets the raw rank, the tournament whose id equals the selected id, and the full tournament list.
 * Any earlier copy of the widget and its spacer is filtered out first. An 8 dp spacer and the
 * widget then go in as a pair: at the first EmptyItem, else after the post or news item that
 * indexOfNthMatch finds with 21, else at the end. Because of the filter, repeated calls keep only
 * one copy.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_ui.presentation.mapper.team_result_position.TeamRankInTournamentMapper
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.team_rank.TeamRankInTournamentUIModel
import com.valvorix.common.common_utils.extension.indexOfFirstMatch
import com.valvorix.common.common_utils.extension.indexOfNthMatch

internal class TeamRankInTournamentReducer(
    private val teamRankInTournamentUIMapper: TeamRankInTournamentMapper,
) {
    fun withTeamRankInTournament(
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        var currentState = state
        state.teamRankInTournamentRawData?.let {
            // The `?: return` exits the whole method early, with no list built, when no tournament
            // has the selected id or the mapper returns null.
            val uiModel = teamRankInTournamentUIMapper.mapTeamRank(
                teamRank = state.teamRankInTournamentRawData,
                selectedTournament = state.teamRankTournaments.firstOrNull { tournament ->
                    tournament.id == state.selectedTeamRankTournamentId
                } ?: return currentState,
                tournaments = state.teamRankTournaments,
            ) ?: return currentState
            // Drop a previously inserted widget and its spacing before inserting again
            val existingItems = currentState.renderItems.filterNot { item ->
                item is TeamRankInTournamentUIModel ||
                    (item is VerticalSpaceUIModel && item.id == TEAM_RANK_SPACE_ITEM_ID)
            }
            val items = existingItems.toMutableList()
            // Indexes are taken on the filtered list, so removed widget items cannot shift the
            // target position.
            var insertIndex = indexOfFirstMatch(items) { item -> item is EmptyItem }
            val postOrNewsIndex = indexOfNthMatch(items, 21) { item -> item is Post || item is NewsItem }
            if (insertIndex == -1) {
                insertIndex = if (postOrNewsIndex != -1) postOrNewsIndex + 1 else items.size
            }
            items.addAll(
                index = insertIndex,
                elements = listOf(
                    VerticalSpaceUIModel(
                        id = TEAM_RANK_SPACE_ITEM_ID,
                        sizeDp = 8,
                    ),
                    uiModel,
                )
            )
            currentState = currentState.copy(
                renderItems = items
            )
        }
        return currentState
    }

    companion object {
        /**
         * This id tags this reducer's spacer so the filter can tell it apart from other
         * VerticalSpaceUIModel items.
         */
        private const val TEAM_RANK_SPACE_ITEM_ID = "team_rank_in_tournament_widget_space_item_id"
    }
}
