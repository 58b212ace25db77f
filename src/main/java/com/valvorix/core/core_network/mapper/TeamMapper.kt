package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.team.TeamClub
import com.valvorix.common.common_models.domain.team.TeamInfo
import com.valvorix.common.common_models.domain.team.TeamMember
import com.valvorix.common.common_models.domain.team.TeamPlayersInfo
import com.valvorix.core.core_network.fragment.RecommendationListClubsFragment
import com.valvorix.core.core_network.fragment.TeamInformation

class TeamMapper(
    private val commonMapper: NetworkMapper,
) {
    /**
     * Returns null only when team is null.
     */
    fun toTeam(
        team: TeamInformation?,
        recommendations: RecommendationListClubsFragment?,
    ): TeamInfo? =
        team?.let {
            TeamInfo(
                id = team.id,
                type = commonMapper.toTeamType(teamType = team.teamType),
                playersCount = team.players.count { it?.__typename == "player" },
                coachesCount = team.coaches.size,
                nationalPlayersCount =
                    team.players.count {
                        // A null anywhere in the career chain excludes the player from the
                        // national count.
                        it?.__typename == "player" &&
                            it.career
                                ?.player
                                ?.currentNational
                                ?.type == "default"
                    },
                logo = team.logo,
                playersInfo =
                    TeamPlayersInfo(
                        minAge = team.playersInfo.minAge,
                        maxAge = team.playersInfo.maxAge,
                    ),
                tournaments =
                    team.tournaments.mapNotNull {
                        // Entries without a tournament are dropped; a missing tag id or name
                        // becomes an empty string.
                        it.tournament?.let {
                            TeamMember(
                                id = it.tag?.id ?: "",
                                logo = it.logo,
                                name = it.name ?: "",
                            )
                        }
                    },
                playerTournaments =
                    team.currentTournaments?.mapNotNull {
                        // This list stays null when currentTournaments is null, unlike
                        // tournaments, which is always a list.
                        it?.let {
                            TeamMember(
                                id = it.id?.id ?: "",
                                logo = it.logo,
                                name = it.name ?: "",
                            )
                        }
                    },
                recommendationsClubs =
                    recommendations?.clubs?.mapNotNull {
                        // Clubs without a stat object are dropped; a missing team gives an empty
                        // image and name.
                        it.statObject?.let { statObject ->
                            TeamClub(
                                id = it.id,
                                image = statObject.onStatTeam?.url ?: "",
                                name = statObject.onStatTeam?.name ?: "",
                            )
                        }
                    },
            )
        }
}
