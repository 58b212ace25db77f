/*
 * Turns a domain popular lineup into a list of UI models for display. mapLineup drives the work:
 * each lineup item goes through mapLineupItem, which maps its main entry and optional second entry
 * with mapTeam. An item is kept only when its main entry has both coordinates. The result holds at
 * most one lineup model, and it is empty when the lineup is null or no item has a full position.
 */
package com.valvorix.common.common_ui.presentation.mapper.team

import com.valvorix.common.common_models.domain.team.LineupItem
import com.valvorix.common.common_models.domain.team.LineupTeamEntry
import com.valvorix.common.common_models.domain.team.TeamPopularLineup
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.team.TeamPopularLineupPlayerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.team.TeamPopularLineupPositionUIModel
import com.valvorix.common.common_ui.presentation.ui_model.team.TeamPopularLineupUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class TeamPopularLineupMapper(private val resourceManager: ResourceManager) {

    private fun mapTeam(team: LineupTeamEntry): TeamPopularLineupPlayerUIModel {
        // The display name falls back in order: the primary team name, then the secondary team
        // name when the primary is empty, then the localized fallback string when both are empty.
        return TeamPopularLineupPlayerUIModel(
            id = team.id,
            tagId = team.personId,
            name = team.primaryTeam.name.ifEmpty { team.secondaryTeam.name }.ifEmpty {
                resourceManager.getString(
                    StringResourceIds.lineupNameFallback
                )
            },
            playerNumber = team.playerNumber
        )
    }

    private fun mapLineupItem(item: LineupItem): TeamPopularLineupPositionUIModel? {
        val firstPlayer = mapTeam(item.mainEntry)
        val secondPlayer = item.secondEntry?.let { mapTeam(it) }
        // Coordinates come only from the main entry, and the second entry's position is not read.
        // A missing x or y drops the whole item, second player included.
        val xPosition = item.mainEntry.covers.x
        val yPosition = item.mainEntry.covers.y
        return if (xPosition != null && yPosition != null) {
            TeamPopularLineupPositionUIModel(
                positionX = xPosition.toDouble(),
                positionY = yPosition.toDouble(),
                mainPlayerOnPosition = firstPlayer,
                secondPlayerOnPosition = secondPlayer
            )
        } else {
            null
        }
    }

    fun mapLineup(lineup: TeamPopularLineup?, teamId: String = ""): List<TeamPopularLineupUIModel> {
        if (lineup == null) return emptyList()
        val items = lineup.items.mapNotNull { mapLineupItem(it) }
        if (items.isEmpty()) return emptyList()

        // With the default empty teamId, the id reads team_popular_lineup__ followed by the
        // tournament id and the suffix.
        return listOf(
            TeamPopularLineupUIModel(
                id = "team_popular_lineup_${teamId}_${lineup.tournamentId}_item_id",
                formationName = lineup.formationName,
                positionWithPlayers = items
            )
        )
    }
}
