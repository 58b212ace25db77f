/*
 * Builds the squad-tab domain model for one match from two query results. The match details supply
 * both sides' lineups, events, status and team short info, while a separate teams fragment
 * supplies each side's lite team data. Squad data is mapped by MatchSquadDataMapper, team
 * summaries by MatchTeamsShortInfoMapper and the status by MatchHelperMapper.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchSquadInfoModel
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery
import com.valvorix.core.core_network.fragment.MatchTeamsFragment

class MatchDetailsMapper(
    private val matchHelperMapper: MatchHelperMapper,
    private val matchSquadDataMapper: MatchSquadDataMapper,
    private val matchTeamsShortInfoMapper: MatchTeamsShortInfoMapper,
) {

    fun mapMatchDetails(
        matchDetails: GetMatchSquadTabDataQuery.StatMatch?,
        startingLineup: MatchTeamsFragment?
    ): MatchSquadInfoModel? {

        // A null matchDetails gives null without calling any collaborator. A null startingLineup
        // still produces a model, but the squad mapper then receives null teams, so teams ends up
        // null.
        return matchDetails?.let {
            val homeTeam = matchSquadDataMapper.mapMatch(
                homeStartingLineup = matchDetails.home?.matchSquadTeamFragment,
                awayStartingLineup = matchDetails.away?.matchSquadTeamFragment,
                homeTeam = startingLineup?.home?.matchTeamLiteFragment,
                awayTeam = startingLineup?.away?.matchTeamLiteFragment,
                date = matchDetails.scheduledAtStamp,
                hadPenalties = matchDetails.hadPenalties,
                matchEvents = matchDetails.matchEvents
            )

            val shortInfo = matchTeamsShortInfoMapper.mapTeamsShortInfo(
                firstTeam = matchDetails.home?.team?.teamShortInformationWidgetFragment,
                secondTeam = matchDetails.away?.team?.teamShortInformationWidgetFragment
            )

            MatchSquadInfoModel(
                matchId = matchDetails.id,
                matchState = matchHelperMapper.mapMatchState(matchDetails.matchStatus),
                teams = homeTeam,
                elapsedMinutes = matchDetails.coverageLevel,
                clock = shortInfo
            )
        }
    }

}
