/*
 * Statistics loads for players and teams. Some give one player's numbers for a match, their last
 * match, a tournament or a season. Others rank teams or players in a season's tournament by stat
 * attribute, and the player rankings can be narrowed to a list of team ids. Every call is a
 * suspend function that gives a domain model directly, with no Result2 wrapper.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.statistics.PersonMatchStatisticsInfoModel
import com.valvorix.common.common_models.domain.statistics.PersonStatisticsDataModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.SummaryMatchesStatsData
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamsPerGameRankStatsData
import com.valvorix.common.common_models.domain.statistics.TeamsRankStatsData

/** What TagStatisticsNetworkSourceImpl serves; the network component hands it out under this type. */
interface PlayerStatsSource {
    suspend fun loadPlayerMatchStats(id: String, matchId: String): PersonMatchStatisticsInfoModel

    suspend fun loadPlayerLastMatchStats(playerId: String): PersonMatchStatisticsInfoModel

    /**
     * Ranks teams by one attribute per game, where loadTeamsRankingStats takes a list of
     * attributes.
     */
    suspend fun loadTeamsPerGameRankStat(seasonId: String, tournamentId: String, attribute: TeamStatAttribute): TeamsPerGameRankStatsData

    suspend fun loadPlayerSummaryMatchesStats(playerId: String, tournamentId: String): SummaryMatchesStatsData

    suspend fun loadPlayersRankingFullStats(seasonId: String, tournamentId: String, attribute: PlayerStatAttribute, teamIds: List<String>?): PlayerStatsData

    suspend fun loadPlayersPerGameRankStat(seasonId: String, tournamentId: String, attribute: PlayerStatAttribute, teamIds: List<String>?): PlayerStatsData

    suspend fun loadTeamsRankingStats(seasonId: String, amount: Int?, tournamentId: String, attributeList: List<TeamStatAttribute>?): TeamsRankStatsData

    /**
     * The only call in this interface that takes a language.
     */
    suspend fun loadPlayerSeasonMatchesStats(playerId: String, seasonId: String, language: String): PersonStatisticsDataModel

    /**
     * Takes an attribute list and an amount, while the full and per-game player rankings take a
     * single attribute.
     */
    suspend fun loadPlayersRankingStats(seasonId: String, amount: Int?, tournamentId: String, attributeList: List<PlayerStatAttribute>?, teamIds: List<String>?): PlayerStatsData
}
