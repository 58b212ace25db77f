/*
 * Builds the top players block: a single RankStatsBlockItem holding rank rows for the selected
 * team, together with a home/away switcher. buildTopPlayersItems returns an empty list when either
 * team model is missing, either team's top players attributes are null or empty, or the chosen
 * team's data is null; the screen mapper then leaves out the block and its spacer.
 */
package com.valvorix.features.match.feature_match_squad.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.MatchSquadTeamModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsBlockItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsSwitcherItem
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState

internal class MatchSquadTeamsTopPlayersUIMapper(
    private val rankingStatsUIMapper: RankStatsMapper,
    private val resourceManager: ResourceManager
) {

    private fun getRankingStatsSwitcherItem(
        homeTeamModel: MatchSquadTeamModel,
        awayTeamModel: MatchSquadTeamModel,
        selectedTeamId: String?,
    ) = RankStatsSwitcherItem(
        modelId = "player_ranking_stats_in_teams_switcher_item_id",
        homeTeamLogoUrl = homeTeamModel.logo,
        homeTeamName = homeTeamModel.name,
        homeTeamId = homeTeamModel.tagId,
        awayTeamLogoUrl = awayTeamModel.logo,
        awayTeamName = awayTeamModel.name,
        awayTeamId = awayTeamModel.tagId,
        selectedTeamId = selectedTeamId,
        backgroundMainType = BackgroundMainType.FLAT,
    )

    fun buildTopPlayersItems(state: MatchSquadScreenState): List<ListItem> {
        val data = state.data?.teams
        val homeTeamModel = data?.homeTeam ?: return emptyList()
        val awayTeamModel = data.awayTeam ?: return emptyList()

        val switcherItem = getRankingStatsSwitcherItem(
            homeTeamModel = homeTeamModel,
            awayTeamModel = awayTeamModel,
            selectedTeamId = state.selectedTopPlayersTeamId
        )

        // Unlike the popular lineup check, isNullOrEmpty also hides the block when either side's
        // top players or attributes are null.
        if (state.homeTeamTopPlayers?.attributes.isNullOrEmpty()) return emptyList()
        if (state.awayTeamTopPlayers?.attributes.isNullOrEmpty()) return emptyList()

        // Only an exact match with the away tag id picks the away list; null or any other id uses
        // home.
        val topPlayers = when (state.selectedTopPlayersTeamId) {
            awayTeamModel.tagId -> state.awayTeamTopPlayers
            else -> state.homeTeamTopPlayers
        } ?: return emptyList()
        // Rows show player logos but no team logo; a null result from buildRows becomes an empty
        // row list in the block.
        val items = rankingStatsUIMapper.buildRows(
            data = topPlayers.attributes,
            showPlayerLogo = true,
            showTeamLogo = false
        )

        // The model id embeds the selected team id, giving
        // "player_ranking_stats_in_team_null_item_id" when nothing is selected, so switching teams
        // yields a different id.
        return listOf(
            RankStatsBlockItem(
                modelId = "player_ranking_stats_in_team_${state.selectedTopPlayersTeamId}_item_id",
                title = resourceManager.getString(StringResourceIds.top_players),
                items = items ?: emptyList(),
                switcherItem = switcherItem
            )
        )
    }
}
