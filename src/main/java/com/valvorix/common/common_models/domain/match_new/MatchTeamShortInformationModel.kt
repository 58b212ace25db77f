/*
 * Summarizes a team: identity, type, squad counts including legionnaires and national team
 * players, and an average-age field typed as TeamPlayersInfo rather than a number.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.team.TeamPlayersInfo

data class MatchTeamShortInformationModel(
    val id: String,
    val logo: String,
    val name: String,
    val teamType: TeamType,
    val numberOfPlayers: Int,
    val numberOfLegionnaires: Int,
    val numberOfNationalTeamPlayers: Int,
    val playersAverageAge: TeamPlayersInfo,
)
