/*
 * Builds the ordered list of lineup widget rows for a match from a MatchTeams model. Both public
 * builders map the match events once through the common mapper and choose between a list view and
 * a field view. They then hand the same mapped events to the lineup or field mapper, so both views
 * see the same events. The result is a List<Any> whose add order is the display order: header, an
 * optional previous-match notice, then the body. If the chosen body is empty, the whole widget is
 * dropped.
 */
package com.valvorix.common.common_ui.presentation.mapper.match.squad

import com.valvorix.common.common_models.domain.match_new.MatchTeams
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineupGroupUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineupPlayerUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadTeamUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadWidgetHeaderUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchSquadLineUpMapper(
    private val matchSquadFieldUIMapper: MatchSquadFieldUIMapper,
    private val matchSquadLineUpUIMapper: MatchSquadLineUpUIMapper,
    private val matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
    private val resourceManager: ResourceManager
) {

    /**
     * selectedSquadTeamId is used only by the list view and expandedGroupType only by the field
     * view. When no player has coordinates, selectedViewType no longer picks the body, but it is
     * still passed to the header as its selected type.
     */
    fun createSquadItems(
        squad: MatchTeams?,
        selectedViewType: MatchSquadViewType,
        selectedSquadTeamId: String,
        expandedGroupType: MatchSquadGroupType
    ): List<Any> {
        // A null squad returns before any mapper or string lookup runs.
        if (squad == null) return emptyList()
        val items = mutableListOf<Any>()
        // A null events holder or a null event list becomes an empty list, so the body mappers
        // still run, with no events.
        val commonItems = matchSquadCommonUIMapper.mapEvents(squad.events?.events.orEmpty())
        // True only when no player on either team has pitch coordinates; a null player list
        // counts as having none. Then the list lineup is forced and the view-type selector is
        // hidden.
        val noFormation = (squad.homeTeam.lineUp?.find { it?.coordinates != null }
            ?: squad.awayTeam.lineUp?.find { it?.coordinates != null }) == null
        val matchLineUpItems = if (noFormation || selectedViewType == MatchSquadViewType.LINEUP) {
            createLineUpWithHeader(squad, selectedSquadTeamId, commonItems)
        } else {
            createFieldItems(squad, commonItems, expandedGroupType)
        }
        // An empty body (the list mapper returned nothing, or mapFormations returned null)
        // suppresses the header and notice too, so no empty widget is shown.
        if (matchLineUpItems.isEmpty()) return emptyList()

        items.add(
            MatchSquadWidgetHeaderUIModel(
                id = "match_squad_line_up_widget_header_item_id",
                selectedType = selectedViewType,
                title = if (squad.isPreviousMatch) {
                    resourceManager.getString(StringResourceIds.previousMatchLineups)
                } else {
                    resourceManager.getString(StringResourceIds.lineups)
                },
                showViewTypeSwitcher = !noFormation
            )
        )
        // The notice row sits between the header and the body and appears only for previous-match
        // squads.
        if (squad.isPreviousMatch) {
            items.add(
                MatchLineupGroupUiModel(
                    id = "match_squad_previous_match_notice_item_id",
                    photoType = BackgroundMainType.FLAT
                )
            )
        }
        items.addAll(matchLineUpItems)
        return items
    }

    /**
     * Same as createSquadItems, but it starts with a 16-high spacer and always uses the plain
     * lineups title, even for a previous squad.
     */
    fun createSquadItemsWithTopSpace(
        squad: MatchTeams?,
        selectedViewType: MatchSquadViewType,
        selectedSquadTeamId: String,
        expandedGroupType: MatchSquadGroupType
    ): List<Any> {
        if (squad == null) return emptyList()
        val items = mutableListOf<Any>()
        val commonItems = matchSquadCommonUIMapper.mapEvents(squad.events?.events.orEmpty())
        val noFormation = (squad.homeTeam.lineUp?.find { it?.coordinates != null }
            ?: squad.awayTeam.lineUp?.find { it?.coordinates != null }) == null
        val matchLineUpItems = if (noFormation || selectedViewType == MatchSquadViewType.LINEUP) {
            createLineUpWithHeader(squad, selectedSquadTeamId, commonItems)
        } else {
            createFieldItems(squad, commonItems, expandedGroupType)
        }
        if (matchLineUpItems.isEmpty()) return emptyList()

        // The spacer is added first, and only after the body proved non-empty, so it never stands
        // alone.
        items.add(
            VerticalSpaceUIModel(
                id = "match_squad_line_up_top_space_item_id",
                sizeDp = 16
            )
        )
        items.add(
            MatchSquadWidgetHeaderUIModel(
                id = "match_squad_line_up_widget_header_item_id",
                selectedType = selectedViewType,
                title = resourceManager.getString(StringResourceIds.lineups),
                showViewTypeSwitcher = !noFormation
            )
        )
        if (squad.isPreviousMatch) {
            items.add(
                MatchLineupGroupUiModel(
                    id = "match_squad_previous_match_notice_item_id",
                    photoType = BackgroundMainType.FLAT
                )
            )
        }
        items.addAll(matchLineUpItems)
        return items
    }

    /**
     * Reuses the player row model as a flat label row; only the field view of a current squad adds
     * it, right after the formation.
     */
    private fun createStartingInPrevMatchItem(): MatchLineupPlayerUiModel {
        return MatchLineupPlayerUiModel(
            id = "match_squad_starting_in_prev_match_item_id",
            name = resourceManager.getString(StringResourceIds.startingInPreviousMatch),
            photoType = BackgroundMainType.FLAT
        )
    }

    /**
     * Builds rows in the order formation, then the starting-in-previous-match label for current
     * squads, then the team group sections.
     */
    private fun createFieldItems(
        match: MatchTeams,
        matchCommonItems: List<MatchSquadEventUIModel>,
        expandedGroupType: MatchSquadGroupType
    ): List<Any> {
        return buildList {
            // mapFormations receives isPreviousMatch as its isNewSquad argument. A null result
            // returns an empty list from createFieldItems itself (the return leaves buildList), so
            // no groups are built.
            val formations = matchSquadFieldUIMapper.mapFormations(
                mappedEvents = matchCommonItems,
                homeTeam = match.homeTeam,
                awayTeam = match.awayTeam,
                isNewSquad = match.isPreviousMatch
            )
                ?: return emptyList()
            add(formations)
            if (!match.isPreviousMatch) {
                add(createStartingInPrevMatchItem())
            }
            addAll(createTeamGroups(match, expandedGroupType, matchCommonItems))
        }
    }

    /**
     * Puts the team switcher above one team's rows; when that team maps to no rows, the switcher
     * is dropped too and the caller sees an empty body.
     */
    private fun createLineUpWithHeader(
        match: MatchTeams,
        selectedTeamId: String,
        matchCommonItems: List<MatchSquadEventUIModel>
    ): List<Any> {
        return buildList {
            val lineUpUI = createLineUpItems(
                match = match,
                selectedTeamId = selectedTeamId,
                matchCommonItems = matchCommonItems
            )
            if (lineUpUI.isEmpty()) return emptyList()

            add(createTeamsItem(match, selectedTeamId))
            addAll(lineUpUI)
        }
    }

    private fun createLineUpItems(
        match: MatchTeams,
        selectedTeamId: String,
        matchCommonItems: List<MatchSquadEventUIModel>
    ): List<Any> {
        // Any id other than the home team's id, including an empty or unknown one, selects the
        // away team.
        val isHomeSelected = match.homeTeam.id == selectedTeamId
        // Substitutions are hidden for previous-match squads.
        return matchSquadLineUpUIMapper.mapTeam(
            team = if (isHomeSelected) match.homeTeam else match.awayTeam,
            hideSubstitutions = match.isPreviousMatch,
            mappedEvents = matchCommonItems
        )
    }

    /**
     * Previous-match squads show injury groups without events; current squads show lineup groups
     * built with the mapped events.
     */
    private fun createTeamGroups(
        match: MatchTeams,
        expandedGroupType: MatchSquadGroupType,
        matchCommonItems: List<MatchSquadEventUIModel>
    ) = if (match.isPreviousMatch) {
        matchSquadFieldUIMapper.mapInjuries(
            teams = match,
            expandedGroupType = expandedGroupType
        )
    } else {
        matchSquadFieldUIMapper.mapLineUp(
            teams = match,
            expandedGroupType = expandedGroupType,
            mappedEvents = matchCommonItems
        )
    }

    /**
     * Carries both teams' names, logos and ids together with the selected id, so the switcher can
     * mark the active side.
     */
    private fun createTeamsItem(match: MatchTeams, selectedTeamId: String): MatchSquadTeamUIModel {
        return MatchSquadTeamUIModel(
            id = "match_squad_line_up_teams_item_id",
            homeTeamName = match.homeTeam.name,
            homeTeamLogoPath = match.homeTeam.logo,
            homeTeamId = match.homeTeam.id,
            awayTeamName = match.awayTeam.name,
            awayTeamLogoPath = match.awayTeam.logo,
            awayTeamId = match.awayTeam.id,
            selectedTeamId = selectedTeamId
        )
    }
}
