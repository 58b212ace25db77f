/*
 * Maps top-player statistics queries into the domain models for a tournament season and for a
 * team's home tournament. Each ranking entry is passed through TagStatisticsTournamentMapper,
 * which may reject it by returning null, and the team type comes from NetworkMapper.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.StatisticsList
import com.valvorix.core.core_network.GetTeamTopPlayersStatsQuery
import com.valvorix.core.core_network.GetTournamentTopPlayersStatsQuery

class StatisticsMapper(
    private val tagStatisticsTournamentMapper: TagStatisticsTournamentMapper,
    private val commonMapper: NetworkMapper
) {

    /**
     * Outfield players come first in the stats list, followed by goalkeepers; the result is null
     * only when the query data is null.
     */
    fun mapTeamStatistics(
        statTournament: GetTournamentTopPlayersStatsQuery.CurrentSeason?
    ) = statTournament?.let { data ->
        PlayerStatsData(
            shortName = data.shortName,
            stats = data.players.mapNotNull {
                // Entries the ranking mapper cannot map are dropped instead of failing the whole
                // list.
                tagStatisticsTournamentMapper.mapPlayersRankingStats(
                    attribute = it.playersStatFragment.attribute,
                    statData = it.playersStatFragment
                )
            } + data.goalkeepers.mapNotNull {
                tagStatisticsTournamentMapper.mapPlayersRankingStats(
                    attribute = it.playersStatFragment.attribute,
                    statData = it.playersStatFragment
                )
            }
        )
    }

    /**
     * Only the first season of the home tournament is used; with no seasons, or no home
     * tournament, the result is null.
     */
    fun mapLeaderStatistics(
        teamTopPlayersStatsQueryData: GetTeamTopPlayersStatsQuery.StatTeam?
    ) = teamTopPlayersStatsQueryData?.let { data ->
        data.homeTournamentTeamSeasonRaw?.seasons?.firstOrNull()?.let { season ->
            StatisticsList(
                shortName = season.shortName,
                tournamentName = season.tournament.name,
                attributes = season.rankingPlayerStat.mapNotNull {
                    tagStatisticsTournamentMapper.mapPlayersRankingStats(
                        attribute = it.playersStatFragment.attribute,
                        statData = it.playersStatFragment
                    )
                }.filterNot {
                    // The TOTAL_ATT_ASSIST attribute is removed only when the tournament id equals
                    // "upl"; all other attributes and tournaments pass through.
                    it.statAttribute == PlayerStatAttribute.TOTAL_ATT_ASSIST && season.tournament.id == "upl"
                },
                teamType = commonMapper.toTeamType(teamType = data.type)

            )
        }
    }

}
