/*
 * Domain contracts for the teams feature: one interface per use case, each with a single
 * suspending method returning Result2. Inputs are string ids plus statistic attributes, team
 * filters, limits or a year range. Several results are nullable inside Result2, so callers must
 * handle a successful null as well as failure. TeamsInteractorsImpl implements each interface by
 * delegating to TeamsRepository, and TeamsComponentImpl exposes them through TeamsApi.
 */
package com.valvorix.common.common_bl.teams.domain

import android.util.Range
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.season.SeasonDataModel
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

/** The seasons a team played, each with its tournaments, and the team's current tournament (club matches, tag table). */
interface GetTeamSeasonsAndTournamentsInteractor {
    suspend fun execute(objectId: String): Result2<TeamSeasonsAndTournamentsModel?>
}

/**
 * The icon is a nullable String inside Result2, so a team without one can still succeed.
 */
interface GetTeamIconInteractor {
    suspend fun execute(teamId: String): Result2<String?>
}

/**
 * Resolves the team's TeamType; unlike most calls here, the result is not nullable.
 */
interface TeamTypeInteractor {
    suspend fun execute(teamId: String): Result2<TeamType>
}

/**
 * The list of roster seasons is nullable, so callers must treat null and empty as separate cases.
 */
interface TeamRosterYearsInteractor {
    suspend fun execute(teamId: String): Result2<List<TeamSeasonItem>?>
}

/**
 * Its method is getTeamSeasons rather than execute, and it takes the network-layer SeasonsRequest,
 * which is passed on unchanged.
 */
interface TeamSeasonsInteractor {
    suspend fun getTeamSeasons(request: SeasonsRequest): Result2<List<SeasonDataModel>?>
}

/**
 * Takes a team id and a tournament id; the line-up may be null on success.
 */
interface TeamPopularLineupInteractor {
    suspend fun execute(teamId: String, tournamentId: String): Result2<TeamPopularLineup?>
}

/** The team's top players of its home tournament's current season. */
interface TeamRankingInteractor {
    suspend fun execute(teamId: String): Result2<StatisticsList?>
}

/** The team's information block. */
interface TeamInteractor {
    suspend fun load(teamId: String): Result2<TeamInfo?>
}

/** The team's rank history in one tournament. */
interface TeamsInteractor {
    suspend fun load(contentId: String, tournamentKey: String): Result2<TeamRank>
}

/** The tournaments the team took part in during the given years. */
interface TeamStatsInteractor {
    /**
     * android.util.Range is inclusive at both ends, so Range(2019, 2021) covers three years; a
     * null range is passed through unchanged.
     */
    suspend fun load(teamId: String, years: Range<Int>?): Result2<List<SeasonTournament>>
}

/**
 * Several attributes at once; limit may be null, and teams defaults to an empty list when omitted.
 */
interface GetSeasonPlayersRankStatsInteractor {
    suspend fun execute(
        seasonId: String,
        limit: Int?,
        attributes: List<PlayerStatAttribute>,
        teams: List<String> = emptyList(),
    ): Result2<PlayerStatsData>
}

/**
 * One attribute, ranked by total; the teams list has no default and must be given.
 */
interface GetPlayersRankStatInteractor {
    suspend fun execute(seasonId: String, attribute: PlayerStatAttribute, teams: List<String>): Result2<PlayerStatsData>
}

/**
 * One attribute per game; the signature is the same as the total-rank interactor, so the two
 * differ only in the repository call behind them.
 */
interface GetPlayersPerGameRankStatInteractor {
    suspend fun execute(seasonId: String, attribute: PlayerStatAttribute, teams: List<String>): Result2<PlayerStatsData>
}

/**
 * limit defaults to null but comes before attributes, which has no default, so a call that omits
 * limit must pass attributes by name.
 */
interface GetTeamsRankStatInteractor {
    suspend fun execute(seasonId: String, limit: Int? = null, attributes: List<TeamStatAttribute>): Result2<TeamsRankStatsData>
}

/**
 * Per-game team rank for one attribute, with no teams filter and no limit.
 */
interface GetTeamsPerGameRankStatInteractor {
    suspend fun execute(seasonId: String, attribute: TeamStatAttribute): Result2<TeamsPerGameRankStatsData>
}
