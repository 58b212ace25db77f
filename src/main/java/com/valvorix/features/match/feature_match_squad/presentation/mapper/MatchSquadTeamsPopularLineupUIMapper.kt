/*
 * Builds the popular lineup block for the squad screen: a title, a home/away switcher, the lineup
 * rows from TeamPopularLineupMapper and a legend. buildPopularLineupItems returns an empty list
 * whenever either team model is missing, either team's lineup has an empty item list, or the
 * selected lineup is null, and the screen mapper then leaves out the block and its spacer. The
 * switcher highlight and the lineup choice both follow selectedPopularLineupTeamId.
 */
package com.valvorix.features.match.feature_match_squad.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.MatchSquadTeamModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.team.TeamPopularLineupMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsSwitcherItem
import com.valvorix.common.common_ui.presentation.ui_model.team.TeamPopularLineupLegendUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState

internal class MatchSquadTeamsPopularLineupUIMapper(
    private val teamPopularLineupUIMapper: TeamPopularLineupMapper,
    private val resourceManager: ResourceManager
) {

    /**
     * Switcher with a fixed model id and a flat background, carrying both teams' logos, names and
     * tag ids plus the currently selected id.
     */
    private fun getRankingStatsSwitcherItem(
        homeTeamModel: MatchSquadTeamModel,
        awayTeamModel: MatchSquadTeamModel,
        selectedTeamId: String?
    ) = RankStatsSwitcherItem(
        modelId = "popular_lineups_in_teams_switcher_item_id",
        homeTeamLogoUrl = homeTeamModel.logo,
        homeTeamName = homeTeamModel.name,
        homeTeamId = homeTeamModel.tagId,
        awayTeamLogoUrl = awayTeamModel.logo,
        awayTeamName = awayTeamModel.name,
        awayTeamId = awayTeamModel.tagId,
        selectedTeamId = selectedTeamId,
        backgroundMainType = BackgroundMainType.FLAT
    )

    fun buildPopularLineupItems(state: MatchSquadScreenState): List<ListItem> {
        val data = state.data?.teams
        val homeTeamModel = data?.homeTeam ?: return emptyList()
        val awayTeamModel = data.awayTeam ?: return emptyList()

        val switcherItem = getRankingStatsSwitcherItem(
            homeTeamModel = homeTeamModel,
            awayTeamModel = awayTeamModel,
            selectedTeamId = state.selectedPopularLineupTeamId
        )

        // An empty item list on either side hides the whole block, even if the other team has
        // items; a null lineup or null items passes these checks and is handled by the selection
        // below.
        if (state.homeTeamPopularLineup?.items?.isEmpty() == true) return emptyList()
        if (state.awayTeamPopularLineup?.items?.isEmpty() == true) return emptyList()

        // Only the away team's tag id selects the away lineup; a null selection or any other id
        // falls back to home. For example, selected = away tagId gives awayTeamPopularLineup, and
        // null gives homeTeamPopularLineup. If the chosen lineup is null, nothing is shown.
        val lineup = when (state.selectedPopularLineupTeamId) {
            awayTeamModel.tagId -> state.awayTeamPopularLineup
            else -> state.homeTeamPopularLineup
        } ?: return emptyList()

        return buildList {
            // A non-empty lineup title is passed as a format argument to the named title string;
            // otherwise the plain title string is used.
            val title = if (lineup.title.isNotEmpty()) {
                resourceManager.getString(StringResourceIds.popular_lineup_named_title, lineup.title)
            } else {
                resourceManager.getString(StringResourceIds.popular_lineup_title)
            }
            MatchWidgetTitleUIModel(
                title = title,
                backgroundMainType = BackgroundMainType.TOP_ROUNDED
            ).run(::add)
            add(switcherItem)

            addAll(
                teamPopularLineupUIMapper.mapLineup(
                    lineup = lineup,
                    teamId = state.selectedPopularLineupTeamId
                )
            )
            TeamPopularLineupLegendUIModel(
                id = "squad_line_up_popular_lineup_legend_item_id"
            ).run(::add)
        }
    }
}
