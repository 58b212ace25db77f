/*
 * Converts a team's most popular lineup into a TeamPopularLineup. mapLineups passes each lineup
 * slot to mapTeamGroups, which maps players through mapLineupPlayer and sorts them with
 * LineupRatingComparator. In each slot the top-ranked player becomes the main entry and the second
 * becomes the secondary entry, while any others are dropped. A player needs both a nested player
 * and vertical coordinates to be kept.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.MatchScore
import com.valvorix.common.common_models.domain.team.LineupItem
import com.valvorix.common.common_models.domain.team.LineupTeamEntry
import com.valvorix.common.common_models.domain.team.TeamPopularLineup
import com.valvorix.core.core_network.fragment.TeamMostPopularLineupFragment

class TeamLineupsMapper(
    private val commonMapper: NetworkMapper
) {

    fun mapLineups(
        response: TeamMostPopularLineupFragment?,
        title: String?
    ): TeamPopularLineup? {
        response ?: return null
        // Returns null when no slot yields a player, so a formation is never returned without
        // items.
        val item = mapTeamGroups(response.lineup) ?: return null
        return TeamPopularLineup(
            response.formation,
            title.orEmpty(),
            item
        )
    }

    private fun mapTeamGroups(
        sourceLineups: List<TeamMostPopularLineupFragment.Lineup>
    ): List<LineupItem>? {
        val resultList: MutableList<LineupItem> = mutableListOf()
        sourceLineups.forEach { source ->
            val sortedPlayers = source.players.mapNotNull { player ->
                player?.mapLineupPlayer()
            }.sortedWith(LineupRatingComparator())
            // Slots with no mappable players are skipped, so the result can have fewer items than
            // the source lineup.
            if (sortedPlayers.isNotEmpty()) {
                resultList.add(
                    LineupItem(
                        "",
                        playerMain = sortedPlayers.first(),
                        playerSecondary = sortedPlayers.getOrNull(1)
                    )
                )
            }
        }
        return resultList.ifEmpty { null }
    }

    private fun TeamMostPopularLineupFragment.Player.mapLineupPlayer(): LineupTeamEntry? {
        // Entries without a nested player or vertical coordinates are dropped by the mapNotNull
        // above.
        val source = player ?: return null
        val position = coordinates.mapScore() ?: return null
        return LineupTeamEntry(
            id = source.id,
            personId = source.tag?.id.orEmpty(),
            lineUpPlayer = commonMapper.toLineUpPlayer(source.tag?.tagPersonInfoFragment),
            name = PlayerName(
                firstName = source.firstName,
                lastName = source.lastName,
                initials = source.name
            ),
            num = jerseyNumber?.toString().orEmpty(),
            rating = appearances,
            covers = position
        )
    }

    /**
     * Only the vertical coordinate set is used, and its x and y are widened to Double.
     */
    private fun TeamMostPopularLineupFragment.Coordinates?.mapScore(): MatchScore? {
        val vertical = this?.vertical ?: return null
        return MatchScore(
            x = vertical.x.toDouble(),
            y = vertical.y.toDouble()
        )
    }

    // Orders players by rating, highest first
    private class LineupRatingComparator : Comparator<LineupTeamEntry> {

        override fun compare(
            p1: LineupTeamEntry,
            p2: LineupTeamEntry
        ): Int {
            // Swapping the arguments gives a descending order. sortedWith is stable, so equal
            // ratings keep their source order.
            return compareValues(p2.rating, p1.rating)
        }
    }
}
