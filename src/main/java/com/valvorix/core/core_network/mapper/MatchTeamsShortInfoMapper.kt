/*
 * Builds one MatchTeamShortInformationModel per side from the team short information fragment,
 * mostly by counting entries in its roster and legionnaires lists. NetworkMapper supplies the
 * resolved name and the team type.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchTeamShortInformationModel
import com.valvorix.common.common_models.domain.match_new.MatchTeamsShortInformationModel
import com.valvorix.common.common_models.domain.team.TeamPlayersInfo
import com.valvorix.core.core_network.fragment.TeamShortInformationWidgetFragment

/**
 * The squad tab's short information on both teams: squad size, legionnaires, players called up to
 * a national team and the squad's average age (years, months). Either team missing gives null.
 */
class MatchTeamsShortInfoMapper(private val commonMapper: NetworkMapper) {

    fun mapTeamsShortInfo(
        firstTeam: TeamShortInformationWidgetFragment?,
        secondTeam: TeamShortInformationWidgetFragment?,
    ): MatchTeamsShortInformationModel? {
        // Both fragments must be present. The first becomes home and the second away.
        if (firstTeam == null || secondTeam == null) return null
        return MatchTeamsShortInformationModel(
            homeTeamInformation = mapTeam(firstTeam),
            awayTeamInformation = mapTeam(secondTeam),
        )
    }

    /**
     * numberOfPlayers is the roster size. Legionnaires count only entries whose player is set, and
     * national team players count only roster entries whose career player has a currentNational.
     * So a roster of 25 with 3 such entries gives 25 and 3.
     */
    private fun mapTeam(team: TeamShortInformationWidgetFragment) = MatchTeamShortInformationModel(
        id = team.tag?.id ?: team.id,
        logo = team.logo.main,
        name = commonMapper.resolveTeamName(team.tag?.tagTeamInfoFragment, team.name),
        teamType = commonMapper.toTeamType(team.type),
        numberOfPlayers = team.roster.size,
        numberOfLegionnaires = team.legionnaires.count { it.player != null },
        numberOfNationalTeamPlayers = team.roster.count { it.career?.player?.currentNational != null },
        playersAverageAge = TeamPlayersInfo(minAge = team.rosterAverageAge.years, maxAge = team.rosterAverageAge.months),
    )
}
