package com.valvorix.common.common_bl.teams.data

import android.util.Range
import com.valvorix.common.common_bl.teams.domain.TeamsRepository
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.models.SeasonsRequest
import com.valvorix.core.core_network.source.NewsSource
import com.valvorix.core.core_network.source.PlayerStatsSource
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/**
 * Repository over three network sources and the local settings. Each method runs one source call
 * inside resultHandler.catchingResult and logs any failure with Logger.logError, so no method here catches
 * or transforms errors itself.
 */
internal class TeamsRepositoryImpl(
    private val seasonNetworkSource: ProfileUpdateSource,
    private val statisticsNetworkSource: PlayerStatsSource,
    private val teamsNetworkSource: NewsSource,
    private val resultHandler: ResultHandler,
    private val settingsLocalSource: SettingsLocalSource,
) : TeamsRepository {
    override suspend fun loadTeamPopularLineup(teamId: String, seasonId: String) =
        resultHandler
            .module { teamsNetworkSource.loadNewsList(teamId, seasonId) }
            .onFailure { Logger.logError(it) }

    override suspend fun loadTeamIcon(teamStatId: String) = resultHandler
        .module { teamsNetworkSource.loadNewsById(teamStatId) }
        .onFailure { Logger.logError(it) }

    override suspend fun loadTeamRosterYears(id: String) = resultHandler
        .module { seasonNetworkSource.deleteProfile(id) }
        .onFailure { Logger.logError(it) }

    override suspend fun loadTeamInformation(teamId: String) =
        resultHandler
            .module {
                teamsNetworkSource.loadNewsArchive(teamId)
            }.onFailure { Logger.logError(it) }

    override suspend fun loadTeamRankInTournament(teamId: String, tournamentId: String) =
        resultHandler
            .module {
                teamsNetworkSource.loadNewsByTag(teamId, tournamentId)
            }.onFailure { Logger.logError(it) }

    override suspend fun loadTeamType(teamId: String) =
        resultHandler
            .module {
                teamsNetworkSource.loadNewsDetails(teamId)
            }.onFailure { Logger.logError(it) }

    override suspend fun getTournamentsTeamParticipated(
        teamId: String,
        years: Range<Int>?,
    ) = resultHandler
        .module {
            // years may be null. It is passed to the source unchanged, and this method applies no
            // default range.
            teamsNetworkSource.loadNewsInRange(teamId, years)
        }.onFailure { Logger.logError(it) }

    /**
     * limit and the attribute and team lists are forwarded as given. A null limit or an empty list
     * is left to the source to handle.
     */
    override suspend fun loadPlayersRankingStats(
        seasonId: String,
        limit: Int?,
        attributes: List<PlayerStatAttribute>,
        teams: List<String>,
    ) = resultHandler
        .module {
            // The language is read from settingsLocalSource inside the module block, so each
            // request uses the language set at the time of that call, not one captured when the
            // repository was built.
            statisticsNetworkSource.loadPlayersByStat(
                seasonId,
                limit,
                settingsLocalSource.getLanguage(),
                attributes,
                teams,
            )
        }.onFailure { Logger.logError(it) }

    override suspend fun loadPlayersPerGameRankStats(
        seasonId: String,
        attribute: PlayerStatAttribute,
        teams: List<String>,
    ) = resultHandler
        .module {
            statisticsNetworkSource.loadPlayerStatsByTournament(
                seasonId,
                settingsLocalSource.getLanguage(),
                attribute,
                teams,
            )
        }.onFailure { Logger.logError(it) }

    override suspend fun loadPlayersRankStats(
        seasonId: String,
        attribute: PlayerStatAttribute,
        teams: List<String>,
    ) = resultHandler
        .module {
            statisticsNetworkSource.loadPlayerStats(
                seasonId,
                settingsLocalSource.getLanguage(),
                attribute,
                teams,
            )
        }.onFailure { Logger.logError(it) }

    override suspend fun loadTeamHomeTournamentAndSeason(teamId: String) = resultHandler
        .module { seasonNetworkSource.loadProfileSettings(teamId) }
        .onFailure { Logger.logError(it) }

    override suspend fun loadTeamTopPlayersStats(teamId: String) = resultHandler
        .module {
            // The third argument is always the fixed value 3. teamId is the only value that comes
            // from the caller.
            teamsNetworkSource.loadNewsPage(teamId, settingsLocalSource.getLanguage(), 3)
        }.onFailure { Logger.logError(it) }

    override suspend fun loadTeamRankingStats(
        seasonId: String,
        limit: Int?,
        attributes: List<TeamStatAttribute>,
    ) = resultHandler
        .module {
            statisticsNetworkSource.loadTopPlayers(
                seasonId,
                limit,
                settingsLocalSource.getLanguage(),
                attributes,
            )
        }.onFailure { Logger.logError(it) }

    /**
     * The request object is forwarded unchanged. Only the current language is added to it.
     */
    override suspend fun loadTeamSeasons(intent: SeasonsRequest) = resultHandler
        .module { seasonNetworkSource.updateProfile(intent, settingsLocalSource.getLanguage()) }
        .onFailure { Logger.logError(it) }

    override suspend fun loadTeamSeasonsAndTournaments(teamId: String) = resultHandler
        .module { seasonNetworkSource.uploadProfileImage(teamId, settingsLocalSource.getLanguage()) }
        .onFailure { Logger.logError(it) }

    override suspend fun loadTeamsPerGameRankStats(
        seasonId: String,
        attribute: TeamStatAttribute,
    ) = resultHandler
        .module {
            statisticsNetworkSource.loadTeamStats(
                seasonId,
                settingsLocalSource.getLanguage(),
                attribute,
            )
        }.onFailure { Logger.logError(it) }
}
