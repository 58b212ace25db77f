/*
 * Implements every teams interactor as a one-line delegation to TeamsRepository, with no caching,
 * mapping or error handling of its own. Results and failures pass through exactly as the
 * repository returns them. Where names differ between the interactor and the repository, the id is
 * passed positionally, so the argument order here decides which repository parameter receives
 * which value. The classes are internal and are built by TeamsComponentImpl, one per property
 * read.
 */
package com.valvorix.common.common_bl.teams.domain.impl

import android.util.Range
import com.valvorix.common.common_bl.teams.domain.GetPlayersPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetPlayersRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetSeasonPlayersRankStatsInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamIconInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamSeasonsAndTournamentsInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamsPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamsRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.TeamInteractor
import com.valvorix.common.common_bl.teams.domain.TeamPopularLineupInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRankingInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRosterYearsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamSeasonsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamStatsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamTypeInteractor
import com.valvorix.common.common_bl.teams.domain.TeamsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamsRepository
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.core.core_network.models.SeasonsRequest

internal class GetTeamSeasonsAndTournamentsInteractorImpl(private val repository: TeamsRepository) : GetTeamSeasonsAndTournamentsInteractor {
    /**
     * objectId goes to loadTeamSeasonsAndTournaments as the team id.
     */
    override suspend fun execute(objectId: String) = repository.loadTeamSeasonsAndTournaments(objectId)
}

internal class GetTeamIconInteractorImpl(private val repository: TeamsRepository) : GetTeamIconInteractor {
    /**
     * teamId is passed as the repository's teamStatId.
     */
    override suspend fun execute(teamId: String) = repository.loadTeamIcon(teamId)
}

internal class TeamTypeInteractorImpl(private val repository: TeamsRepository) : TeamTypeInteractor {
    /**
     * Returns the repository's TeamType result as it is.
     */
    override suspend fun execute(teamId: String) = repository.loadTeamType(teamId)
}

internal class TeamRosterYearsInteractorImpl(private val repository: TeamsRepository) : TeamRosterYearsInteractor {
    /**
     * A null list from the repository reaches the caller unchanged.
     */
    override suspend fun execute(teamId: String) = repository.loadTeamRosterYears(teamId)
}

internal class TeamSeasonsInteractorImpl(private val repository: TeamsRepository) : TeamSeasonsInteractor {
    /**
     * The SeasonsRequest is passed through unchanged.
     */
    override suspend fun getTeamSeasons(request: SeasonsRequest) = repository.loadTeamSeasons(request)
}

internal class TeamPopularLineupInteractorImpl(private val repository: TeamsRepository) : TeamPopularLineupInteractor {
    /**
     * Positional call: teamId first, tournamentId second, matching the repository's parameter
     * order.
     */
    override suspend fun execute(teamId: String, tournamentId: String) = repository.loadTeamPopularLineup(teamId, tournamentId)
}

internal class TeamRankingInteractorImpl(private val repository: TeamsRepository) : TeamRankingInteractor {
    /**
     * Delegates to loadTeamTopPlayersStats, not loadTeamRankingStats, so this interactor yields
     * the team's top players as a StatisticsList.
     */
    override suspend fun execute(teamId: String) = repository.loadTeamTopPlayersStats(teamId)
}

internal class TeamInteractorImpl(private val repository: TeamsRepository) : TeamInteractor {
    /**
     * One call to loadTeamInformation; the TeamInfo may be null on success.
     */
    override suspend fun load(teamId: String) = repository.loadTeamInformation(teamId)
}

internal class TeamsInteractorImpl(private val repository: TeamsRepository) : TeamsInteractor {
    /**
     * contentId becomes teamId and tournamentKey becomes tournamentId, by position.
     */
    override suspend fun load(contentId: String, tournamentKey: String) = repository.loadTeamRankInTournament(contentId, tournamentKey)
}

internal class TeamStatsInteractorImpl(private val repository: TeamsRepository) : TeamStatsInteractor {
    /**
     * Maps the team stats use case onto getTournamentsTeamParticipated; the year range, null
     * included, goes through as given.
     */
    override suspend fun load(teamId: String, years: Range<Int>?) = repository.getTournamentsTeamParticipated(teamId, years)
}

internal class GetSeasonPlayersRankStatsInteractorImpl(private val repository: TeamsRepository) : GetSeasonPlayersRankStatsInteractor {
    /**
     * The override cannot restate defaults; Kotlin keeps the interface's emptyList() default for
     * teams, even when this method is called through the implementation type.
     */
    override suspend fun execute(seasonId: String, limit: Int?, attributes: List<PlayerStatAttribute>, teams: List<String>) =
        repository.loadPlayersRankingStats(seasonId, limit, attributes, teams)
}

internal class GetPlayersRankStatInteractorImpl(private val repository: TeamsRepository) : GetPlayersRankStatInteractor {
    /**
     * Total-value ranking: delegates to loadPlayersRankStats.
     */
    override suspend fun execute(seasonId: String, attribute: PlayerStatAttribute, teams: List<String>) =
        repository.loadPlayersRankStats(seasonId, attribute, teams)
}

internal class GetPlayersPerGameRankStatInteractorImpl(private val repository: TeamsRepository) : GetPlayersPerGameRankStatInteractor {
    /**
     * Per-game ranking: delegates to loadPlayersPerGameRankStats with the same arguments.
     */
    override suspend fun execute(seasonId: String, attribute: PlayerStatAttribute, teams: List<String>) =
        repository.loadPlayersPerGameRankStats(seasonId, attribute, teams)
}

internal class GetTeamsRankStatInteractorImpl(private val repository: TeamsRepository) : GetTeamsRankStatInteractor {
    /**
     * The inherited default limit of null still applies; attributes is forwarded unchanged.
     */
    override suspend fun execute(seasonId: String, limit: Int?, attributes: List<TeamStatAttribute>) =
        repository.loadTeamRankingStats(seasonId, limit, attributes)
}

internal class GetTeamsPerGameRankStatInteractorImpl(private val repository: TeamsRepository) : GetTeamsPerGameRankStatInteractor {
    /**
     * Only the season and one attribute; no team filter or limit is involved.
     */
    override suspend fun execute(seasonId: String, attribute: TeamStatAttribute) =
        repository.loadTeamsPerGameRankStats(seasonId, attribute)
}
