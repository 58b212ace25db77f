/*
 * Converts a team information fragment and an optional club recommendation list into a TeamInfo.
 * Roster counts match roles case-insensitively and skip null entries. Trophies, current
 * tournaments and recommended clubs are each reduced to small records with an id, an image or
 * logo, and a name. A null team gives null no matter what the recommendations hold, and the common
 * mapper is used only for the team type.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.team.TeamClub
import com.valvorix.common.common_models.domain.team.TeamInfo
import com.valvorix.common.common_models.domain.team.TeamMember
import com.valvorix.core.core_network.fragment.RecommendationListClubsFragment
import com.valvorix.core.core_network.fragment.TeamInformation

class TeamMapper(
    private val commonMapper: NetworkMapper,
) {
    /**
     * Recommendations are read only when team is non-null.
     */
    fun toTeam(
        team: TeamInformation?,
        recommendations: RecommendationListClubsFragment?,
    ): TeamInfo? =
        team?.let {
            // In the roster counts, a null entry or null role compares false with equals, so it is
            // not counted, while "Player" and "PLAYER" both count as players.
            TeamInfo(
                id = team.id,
                type = commonMapper.toTeamType(teamType = team.type),
                playersCount = team.roster.count { it?.role.equals("player", ignoreCase = true) },
                coachesCount = team.roster.count { it?.role.equals("coach", ignoreCase = true) },
                nationalPlayersCount =
                    team.roster.count {
                        // Counts only players whose current national team type is exactly
                        // "default", compared case-sensitively; a null at any step of the chain
                        // excludes the player.
                        it != null && it.role.equals("player", ignoreCase = true) &&
                            it.career
                                ?.player
                                ?.currentNational
                                ?.teamType == "default"
                    },
                tournaments =
                    team.trophies.mapNotNull {
                        // Entries without a tournament are dropped; a missing tag id or url
                        // becomes an empty string.
                        it.tournament?.let {
                            // Entries with a tournament but no tag get an empty id.
                            TeamMember(
                                id = it.tag?.id ?: "",
                                logo = it.url ?: "",
                                name = it.name,
                            )
                        }
                    },
                playerTournaments =
                    team.currentTournaments?.mapNotNull {
                        // Null entries are skipped, but a null currentTournaments leaves
                        // playerTournaments null rather than empty, unlike tournaments.
                        it?.let {
                            TeamMember(
                                id = it.tag?.id ?: "",
                                logo = it.url ?: "",
                                name = it.name,
                            )
                        }
                    },
                recommendationsClubs =
                    recommendations?.clubs?.mapNotNull {
                        // Clubs without a stat object are dropped. A stat object that is not a
                        // team still yields a club keyed by the club id, with an empty image and
                        // name.
                        it.statObject?.let { statObject ->
                            TeamClub(
                                id = it.id,
                                image = statObject.onStatTeam?.url ?: "",
                                name = statObject.onStatTeam?.name ?: "",
                            )
                        }
                    },
                foundedYear = team.founded,
            )
        }
}
