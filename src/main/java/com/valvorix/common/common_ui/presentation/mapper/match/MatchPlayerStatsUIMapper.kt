/*
 * Builds the rows of one player's match stats screen. It finds the player by tag id in the home or
 * away line-up and adds a header row. It then adds either the grouped stat rows from
 * MatchPlayerStatsListUIMapper with spacers between them, or an empty-state row. mapPlayerHeader
 * fills the header through the injected name and team-side mappers and the resource manager. When
 * teams is null, a line-up is null, or the id matches no one, the result is an empty
 * ViewRenderItems.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayer
import com.valvorix.common.common_models.domain.match_new.MatchTeams
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.EmptyPlayerStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PlayerMatchStatHeaderUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * All four collaborators are injected; only mapPlayerHeader and the stat-group loop use them.
 */
class MatchPlayerStatsUIMapper(
    private val resourceManager: ResourceManager,
    private val personNameUIMapper: PersonNameUIMapper,
    private val matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
    private val matchPlayerStatsListUIMapper: MatchPlayerStatsListUIMapper,
) {

    fun mapPlayerStats(
        teams: MatchTeams?,
        playerId: String,
    ): ViewRenderItems {
        val matchPlayerList = mutableListOf<ListItem>()
        // Look for the player in the home line-up first, then in the away line-up
        val (player, team) = teams?.homeTeam?.let { team ->
            team.lineUp?.find { it?.tagId == playerId }?.to(team)
        } ?: teams?.awayTeam?.let { team ->
            team.lineUp?.find { it?.tagId == playerId }?.to(team)
        } ?: return ViewRenderItems()

        // Reaching this line means a player was found, and the logo and side come from the team
        // whose line-up matched. If the player is in both line-ups, the home team is used.
        matchPlayerList.add(mapPlayerHeader(player, team.logo, team.teamSide))

        // Stat rows are collected apart from the result so that the spacing and the empty state
        // can depend on whether any group produced rows.
        val statsItems = mutableListOf<ListItem>()
        player.statGroups?.forEach { publicGroup ->
            val groupStatsItems = matchPlayerStatsListUIMapper.mapStatGroupItems(publicGroup)
            // A group with no stats adds nothing, not even its spacer or header. Example: group A
            // with 2 stats and group B with none give an 8dp spacer, A's header and 2 rows.
            if (groupStatsItems.isNotEmpty()) {
                statsItems.add(
                    VerticalSpaceUIModel(
                        id = "player_stat_group_${publicGroup.id}_item_id",
                        sizeDp = 8
                    )
                )
                statsItems.add(matchPlayerStatsListUIMapper.mapStatGroupHeader(publicGroup))
                statsItems.addAll(groupStatsItems)
            }
        }
        // A null statGroups or groups that are all empty leave statsItems empty and lead to the
        // else branch.
        if (statsItems.isNotEmpty()) {
            matchPlayerList.add(
                VerticalSpaceUIModel(
                    id = "player_match_stat_empty_item_id",
                    sizeDp = 16
                )
            )
            matchPlayerList.addAll(statsItems)
        } else {
            // The empty state uses an 8dp spacer instead of the 16dp one used above the stats.
            matchPlayerList.add(
                VerticalSpaceUIModel(
                    id = "player_match_stat_group_top_space_item_id",
                    sizeDp = 8
                )
            )
            matchPlayerList.add(
                EmptyPlayerStatsUIModel(
                    id = "player_match_stat_list_empty_item_id",
                )
            )
        }
        return ViewRenderItems(matchPlayerList)
    }

    /**
     * The header id is built from player.id, while playerId carries the tagId used for lookup.
     */
    private fun mapPlayerHeader(player: MatchSquadPlayer, teamLogo: String, teamSide: TeamSide): PlayerMatchStatHeaderUIModel {
        // Only the first nationality feeds the action icon and count. With none both are empty
        // strings.
        val stats = player.nationality.firstOrNull()
        return PlayerMatchStatHeaderUIModel(
            id = "match_player_stat_header_${player.id}_item_id",
            playerId = player.tagId,
            playerAvatar = player.logo,
            playerName = personNameUIMapper.formatPlayerName(player.statPlayer, player.tagPlayer),
            playerAge = resourceManager.getString(
                StringResourceIds.playerAge,
                DateFormatter.getAgeYears(player.birthDate.orEmpty())
            ),
            playerRole = player.position.orEmpty(),
            jerseyNumber = player.jerseyNumber,
            teamIcon = teamLogo,
            side = matchSquadCommonUIMapper.mapTeamSide(teamSide),
            actionIcon = stats?.image.orEmpty(),
            actionCount = stats?.name.orEmpty()
        )
    }
}
