/*
 * Builds the team-information section of a match screen: a spacer, a title row, a switcher showing
 * both teams and, optionally, one row of tags for the selected team. The selected team is resolved
 * from the caller's id with fallbacks, and that team's info feeds the tag builder, which delegates
 * each tag to TagTeamInformationUIMapper. The switcher is bottom-rounded only when no tag row
 * follows it.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.match_new.MatchTeamInfoWidgetModel
import com.valvorix.common.common_models.domain.team.TeamInfo
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsInfoWidgetComponentsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchTeamsInformationWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagUiModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class TeamsInformationUIMapper(
    private val tagTeamInformationUIMapper: TagTeamInformationUIMapper,
    private val resourceManager: ResourceManager,
) {

    /**
     * A null widget yields an empty list. selectedTeamId may be empty, meaning no choice has been
     * made yet.
     */
    fun createTeamsInfoItems(widget: MatchTeamInfoWidgetModel?, selectedTeamId: String): List<ListItem> {
        if (widget == null) {
            return emptyList()
        }
        val result = mutableListOf<ListItem>()
        val teamId = pickSelectedTeam(widget, selectedTeamId)
        // Any resolved id other than the away team's shows the home info. That info may itself be
        // null, which leaves no tags.
        val showedTeamInfo = if (teamId == widget.awayTeam.id) {
            widget.awayTeamInfo
        } else {
            widget.homeTeamInfo
        }
        result.add(
            VerticalSpaceUIModel(
                id = "teams_info_widget_block_top_space_item_id",
                sizeDp = 16
            )
        )
        result.add(
            MatchWidgetTitleUIModel(
                title = resourceManager.getString(StringResourceIds.teamsInformationTitle),
                backgroundMainType = BackgroundMainType.TOP_ROUNDED
            )
        )
        val tags = createTeamTags(showedTeamInfo)
        result.add(
            MatchTeamsInformationWidgetUIModel(
                id = "match_teams_information_widget_item_id $selectedTeamId",
                homeTeamLogo = widget.homeTeam.logo,
                homeTeamName = widget.homeTeam.name,
                homeTeamId = widget.homeTeam.id,
                awayTeamLogo = widget.awayTeam.logo,
                awayTeamName = widget.awayTeam.name,
                awayTeamId = widget.awayTeam.id,
                selectedTeamId = teamId,
                backgroundMainType = if (tags.isEmpty()) {
                    BackgroundMainType.BOTTOM_ROUNDED
                } else {
                    BackgroundMainType.FLAT
                }
            )
        )
        result.addAll(tags)
        return result
    }

    // With no selection, falls back to the team whose info is present.
    private fun pickSelectedTeam(widget: MatchTeamInfoWidgetModel, selectedTeamId: String) = when {
        // With an empty selection, the away team is chosen when home info is missing, even if both
        // are missing. Otherwise home is chosen, including when both infos are present. A
        // non-empty id picks away only if it equals the away team's id; any other value picks
        // home.
        selectedTeamId.isEmpty() && widget.homeTeamInfo == null -> widget.awayTeam.id
        selectedTeamId.isEmpty() && widget.awayTeamInfo == null -> widget.homeTeam.id
        selectedTeamId == widget.awayTeam.id -> widget.awayTeam.id
        else -> widget.homeTeam.id
    }

    private fun createTeamTags(teamInfo: TeamInfo?): List<ListItem> {
        if (teamInfo == null) {
            return emptyList()
        }

        val tagsList = mutableListOf<TagUiModel>()

        // The city tag is added only for clubs. Country, stadium and league tags are tried for
        // every team type, and each is skipped when its builder returns null. The tag order is
        // city, country, stadium, league.
        if (teamInfo.type == TeamType.CLUB) {
            tagTeamInformationUIMapper.createCityTag(teamInfo.city)?.let { tagsList.add(it) }
        }

        tagTeamInformationUIMapper.createCountryTag(teamInfo)?.let { tagsList.add(it) }
        tagTeamInformationUIMapper.createStadiumTag(teamInfo.stadium)?.let { tagsList.add(it) }
        tagTeamInformationUIMapper.createLeagueTag(teamInfo.league)?.let { tagsList.add(it) }

        // All tags share one components item whose id includes the team id. When there are no
        // tags, the empty list makes the switcher above bottom-rounded.
        return if (tagsList.isEmpty()) {
            emptyList()
        } else {
            listOf(
                MatchTeamsInfoWidgetComponentsUIModel(
                    id = "match_teams_information_widget_components_item_id ${teamInfo.id}",
                    components = tagsList
                )
            )
        }
    }
}
