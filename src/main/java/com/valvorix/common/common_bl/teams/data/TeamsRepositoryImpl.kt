/*
 * Serves team, season and statistics queries by forwarding each TeamsRepository method to one
 * source call and casting what that call returns to the expected domain model. Team info, rank,
 * type, icon, lineup, tournaments and top players go to teamsNetworkSource. Roster years, the home
 * tournament and season lists go to seasonNetworkSource. Player and team ranking tables go to
 * statisticsNetworkSource. Methods that need localized data read the locale code from
 * settingsLocalSource at call time and pass it along. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.valvorix.common.common_bl.teams.data

import android.util.Range
import com.valvorix.common.common_bl.teams.domain.TeamsRepository
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.season.SeasonDataModel
import com.valvorix.common.common_models.domain.season.SeasonOfTournamentShortModel
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.season.TeamSeasonItem
import com.valvorix.common.common_models.domain.season.TeamSeasonsAndTournamentsModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.StatisticsList
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.team.TeamInfo
import com.valvorix.common.common_models.domain.team.TeamPopularLineup
import com.valvorix.common.common_models.domain.team.TeamRank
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
    /**
     * The nullable cast lets the source return null without throwing, but a non-null result of
     * another type makes the cast throw inside the catchingResult block.
     */
    override suspend fun loadTeamPopularLineup(teamId: String, seasonId: String) =
        resultHandler
            .catchingResult { teamsNetworkSource.loadNewsList(teamId, seasonId) as TeamPopularLineup? }
            .onFailure { Logger.logError(it) }

    /**
     * A null icon passes through the nullable cast unchanged.
     */
    override suspend fun loadTeamIcon(teamStatId: String) = resultHandler
        .catchingResult { teamsNetworkSource.loadNewsById(teamStatId) as String? }
        .onFailure { Logger.logError(it) }

    override suspend fun loadTeamRosterYears(id: String) = resultHandler
        .catchingResult { @Suppress("UNCHECKED_CAST")
            // Only the List type is checked at runtime because element types are erased, so a
            // wrong element type surfaces only when a caller reads an item.
            seasonNetworkSource.deleteProfile(id) as List<TeamSeasonItem>?
        }
        .onFailure { Logger.logError(it) }

    override suspend fun loadTeamInformation(teamId: String) =
        resultHandler
            .catchingResult {
                teamsNetworkSource.loadNewsArchive(teamId) as TeamInfo?
            }.onFailure { Logger.logError(it) }

    override suspend fun loadTeamRankInTournament(teamId: String, tournamentId: String) =
        resultHandler
            .catchingResult {
                // Unlike most methods here, the cast is non-null, so a null from loadNewsByTag
                // throws inside the block instead of yielding a null rank.
                teamsNetworkSource.loadNewsByTag(teamId, tournamentId) as TeamRank
            }.onFailure { Logger.logError(it) }

    override suspend fun loadTeamType(teamId: String) =
        resultHandler
            .catchingResult {
                // The cast is non-null, as in loadTeamRankInTournament, so a null reply throws
                // rather than passing through.
                teamsNetworkSource.loadNewsDetails(teamId) as TeamType
            }.onFailure { Logger.logError(it) }

    override suspend fun getTournamentsTeamParticipated(
        teamId: String,
        years: Range<Int>?,
    ) = resultHandler
        .catchingResult {
            // years may be null and is forwarded unchanged. The cast to a non-null List throws on
            // a null reply, and as with the other list casts only the outer List type is checked.
            @Suppress("UNCHECKED_CAST")
            teamsNetworkSource.loadNewsInRange(teamId, years) as List<SeasonTournament>
        }.onFailure { Logger.logError(it) }

    override suspend fun loadPlayersRankingStats(
        seasonId: String,
        limit: Int?,
        attributes: List<PlayerStatAttribute>,
        teams: List<String>,
    ) = resultHandler
        .catchingResult {
            // The locale code is read inside the block on every call, so a settings change applies
            // to the next request. A failure while reading it goes through the same catchingResult
            // and onFailure path as a source failure. limit is forwarded as given, null included.
            statisticsNetworkSource.loadPlayersRankingStats(
                seasonId,
                limit,
                settingsLocalSource.getLocaleCode(),
                attributes,
                teams,
            )
        }.onFailure { Logger.logError(it) }

    override suspend fun loadPlayersPerGameRankStats(
        seasonId: String,
        attribute: PlayerStatAttribute,
        teams: List<String>,
    ) = resultHandler
        .catchingResult {
            // Takes one attribute instead of a list and passes no limit, unlike
            // loadPlayersRankingStats.
            statisticsNetworkSource.loadPlayersPerGameRankStat(
                seasonId,
                settingsLocalSource.getLocaleCode(),
                attribute,
                teams,
            )
        }.onFailure { Logger.logError(it) }

    override suspend fun loadPlayersRankStats(
        seasonId: String,
        attribute: PlayerStatAttribute,
        teams: List<String>,
    ) = resultHandler
        .catchingResult {
            // Takes the same arguments as loadPlayersPerGameRankStats but calls
            // loadPlayersRankingFullStats. The result is returned with no cast.
            statisticsNetworkSource.loadPlayersRankingFullStats(
                seasonId,
                settingsLocalSource.getLocaleCode(),
                attribute,
                teams,
            )
        }.onFailure { Logger.logError(it) }

    /**
     * Unlike loadTeamSeasonsAndTournaments, no locale code is passed here.
     */
    override suspend fun loadTeamHomeTournamentAndSeason(teamId: String) = resultHandler
        .catchingResult { seasonNetworkSource.loadProfileSettings(teamId) as SeasonOfTournamentShortModel? }
        .onFailure { Logger.logError(it) }

    override suspend fun loadTeamTopPlayersStats(teamId: String) = resultHandler
        .catchingResult {
            // The third argument is fixed at 3 for every call, and the locale comes from settings
            // as in the statistics methods.
            teamsNetworkSource.loadNewsPage(teamId, settingsLocalSource.getLocaleCode(), 3) as StatisticsList?
        }.onFailure { Logger.logError(it) }

    override suspend fun loadTeamRankingStats(
        seasonId: String,
        limit: Int?,
        attributes: List<TeamStatAttribute>,
    ) = resultHandler
        .catchingResult {
            // This is the team counterpart of loadPlayersRankingStats. It has no teams filter, and
            // limit is forwarded as given, null included.
            statisticsNetworkSource.loadTeamsRankingStats(
                seasonId,
                limit,
                settingsLocalSource.getLocaleCode(),
                attributes,
            )
        }.onFailure { Logger.logError(it) }

    override suspend fun loadTeamSeasons(intent: SeasonsRequest) = resultHandler
        .catchingResult { @Suppress("UNCHECKED_CAST")
            // The request object is passed through as is, alongside the locale, and the List cast
            // checks only the outer type.
            seasonNetworkSource.updateProfile(intent, settingsLocalSource.getLocaleCode()) as List<SeasonDataModel>?
        }
        .onFailure { Logger.logError(it) }

    override suspend fun loadTeamSeasonsAndTournaments(teamId: String) = resultHandler
        .catchingResult { seasonNetworkSource.uploadProfileImage(teamId, settingsLocalSource.getLocaleCode()) as TeamSeasonsAndTournamentsModel? }
        .onFailure { Logger.logError(it) }

    override suspend fun loadTeamsPerGameRankStats(
        seasonId: String,
        attribute: TeamStatAttribute,
    ) = resultHandler
        .catchingResult {
            // This is the team counterpart of loadPlayersPerGameRankStats, with no teams argument
            // and no limit.
            statisticsNetworkSource.loadTeamsPerGameRankStat(
                seasonId,
                settingsLocalSource.getLocaleCode(),
                attribute,
            )
        }.onFailure { Logger.logError(it) }
}
