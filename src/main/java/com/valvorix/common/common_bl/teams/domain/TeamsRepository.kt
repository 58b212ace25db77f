/*
 * Repository contract for team data: identity, icon and type, roster years and seasons, line-ups,
 * tournament participation and rank, and player and team ranking statistics for a season. Every
 * method suspends and returns Result2, and several results are nullable inside it. The teams
 * interactors call these methods one to one, so a signature change here ripples into
 * TeamsInteractorsImpl.
 */
package com.valvorix.common.common_bl.teams.domain

import android.util.Range
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.season.SeasonDataModel
import com.valvorix.common.common_models.domain.season.SeasonOfTournamentShortModel
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.season.TeamSeasonItem
import com.valvorix.common.common_models.domain.season.TeamSeasonsAndTournamentsModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.StatisticsList
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamsPerGameRankStatsData
import com.valvorix.common.common_models.domain.statistics.TeamsRankStatsData
import com.valvorix.common.common_models.domain.team.TeamInfo
import com.valvorix.common.common_models.domain.team.TeamPopularLineup
import com.valvorix.common.common_models.domain.team.TeamRank
import com.valvorix.core.core_network.models.SeasonsRequest

/** A team's data from the network: information, seasons, line-ups and the ranking statistics of its season. */
interface TeamsRepository {
    /**
     * The second id is named seasonId here.
     */
    suspend fun loadTeamPopularLineup(teamId: String, seasonId: String): Result2<TeamPopularLineup?>
    /**
     * The icon is looked up by teamStatId; GetTeamIconInteractorImpl passes its teamId into this
     * parameter.
     */
    suspend fun loadTeamIcon(teamStatId: String): Result2<String?>
    suspend fun loadTeamRosterYears(id: String): Result2<List<TeamSeasonItem>?>
    suspend fun loadTeamInformation(teamId: String): Result2<TeamInfo?>
    suspend fun loadTeamRankInTournament(teamId: String, tournamentId: String): Result2<TeamRank>
    suspend fun loadTeamType(teamId: String): Result2<TeamType>
    suspend fun getTournamentsTeamParticipated(teamId: String, years: Range<Int>?): Result2<List<SeasonTournament>>
    /**
     * Takes a list of attributes with an optional limit; the two methods below take one attribute
     * each, with no limit.
     */
    suspend fun loadPlayersRankingStats(
        seasonId: String,
        limit: Int?,
        attributes: List<PlayerStatAttribute>,
        teams: List<String>,
    ): Result2<PlayerStatsData>
    /**
     * Per-game values for one attribute, filtered by teams.
     */
    suspend fun loadPlayersPerGameRankStats(seasonId: String, attribute: PlayerStatAttribute, teams: List<String>): Result2<PlayerStatsData>
    /**
     * Total values for one attribute, filtered by teams.
     */
    suspend fun loadPlayersRankStats(seasonId: String, attribute: PlayerStatAttribute, teams: List<String>): Result2<PlayerStatsData>
    /**
     * The team's home tournament and season, nullable on success.
     */
    suspend fun loadTeamHomeTournamentAndSeason(teamId: String): Result2<SeasonOfTournamentShortModel?>
    /**
     * Called by TeamRankingInteractorImpl, despite the name mismatch with loadTeamRankingStats
     * below.
     */
    suspend fun loadTeamTopPlayersStats(teamId: String): Result2<StatisticsList?>
    /**
     * Team ranking for a season, for several attributes with an optional limit.
     */
    suspend fun loadTeamRankingStats(seasonId: String, limit: Int?, attributes: List<TeamStatAttribute>): Result2<TeamsRankStatsData>
    /**
     * The request parameter is named intent; TeamSeasonsInteractorImpl passes its SeasonsRequest
     * straight in.
     */
    suspend fun loadTeamSeasons(intent: SeasonsRequest): Result2<List<SeasonDataModel>?>
    suspend fun loadTeamSeasonsAndTournaments(teamId: String): Result2<TeamSeasonsAndTournamentsModel?>
    /**
     * Per-game team ranking for one attribute; the result type differs from that of
     * loadTeamRankingStats.
     */
    suspend fun loadTeamsPerGameRankStats(seasonId: String, attribute: TeamStatAttribute): Result2<TeamsPerGameRankStatsData>
}
