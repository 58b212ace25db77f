/*
 * Implements PlayerStatsRepository by mapping each method onto exactly one call of one of three
 * network sources, run inside resultHandler.catchingResult so the call's outcome comes back as the
 * Result2 that catchingResult builds. Only getPlayerSeasonMatches also sends the locale code from
 * settingsLocalSource; the other five pass only their ids. The class keeps no state between calls,
 * so repeated reads always go back to the network.
 */
package com.valvorix.common.common_bl.players.data

import com.valvorix.common.common_bl.players.domain.PlayerStatsRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.player.PlayerInformationDataModel
import com.valvorix.common.common_models.domain.season.PlayerStatTournamentsAndSeasonsModel
import com.valvorix.common.common_models.domain.statistics.PersonMatchStatisticsInfoModel
import com.valvorix.common.common_models.domain.statistics.PersonStatisticsDataModel
import com.valvorix.common.common_models.domain.statistics.SummaryMatchesStatsData
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.PlayerStatsSource
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_network.source.SubscriptionSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/**
 * Each read runs one network call inside resultHandler.catchingResult. The season and player
 * information sources are Java interfaces in compiled suspend form, typed Any, so their results are cast.
 */
internal class PlayersRepositoryImpl(
    private val seasonNetworkSource: ProfileUpdateSource,
    private val tagStatisticsNetworkSource: PlayerStatsSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
    private val playersNetworkSource: SubscriptionSource,
) : PlayerStatsRepository {

    /**
     * Player information comes from SubscriptionSource.loadSubscription; if that source returns
     * another type, the cast throws inside the catchingResult block rather than escaping to the
     * caller.
     */
    override suspend fun getPlayerStats(playerId: String): Result2<PlayerInformationDataModel> =
        resultHandler.catchingResult {
            playersNetworkSource.loadSubscription(playerId) as PlayerInformationDataModel
        }

    /**
     * Seasons are looked up by playerId alone, through ProfileUpdateSource.loadProfileUpdates,
     * with the same in-block cast.
     */
    override suspend fun getPlayerSeasons(playerId: String): Result2<PlayerStatTournamentsAndSeasonsModel> =
        resultHandler.catchingResult {
            seasonNetworkSource.loadProfileUpdates(playerId) as PlayerStatTournamentsAndSeasonsModel
        }

    /**
     * The one read that adds the locale code. It is fetched at call time, so a language change
     * applies to the next request.
     */
    override suspend fun getPlayerSeasonMatches(playerId: String, seasonId: String): Result2<PersonStatisticsDataModel> =
        resultHandler.catchingResult {
            tagStatisticsNetworkSource.loadPlayerSeasonMatchesStats(playerId, seasonId, settingsLocalSource.getLocaleCode())
        }

    /**
     * Same statistics source as the season matches, but no locale is sent here.
     */
    override suspend fun getPlayerMatchStatsInfo(playerId: String, matchId: String): Result2<PersonMatchStatisticsInfoModel> =
        resultHandler.catchingResult { tagStatisticsNetworkSource.loadPlayerMatchStats(playerId, matchId) }

    /**
     * Passes tournamentId, not a season id, as the second argument of
     * loadPlayerSummaryMatchesStats.
     */
    override suspend fun getPlayerStatsForSeason(playerId: String, tournamentId: String): Result2<SummaryMatchesStatsData> =
        resultHandler.catchingResult { tagStatisticsNetworkSource.loadPlayerSummaryMatchesStats(playerId, tournamentId) }

    /**
     * Returns whatever loadPlayerLastMatchStats gives for the player; no tag filtering happens
     * here.
     */
    override suspend fun getPlayerStatsTags(playerId: String): Result2<PersonMatchStatisticsInfoModel> =
        resultHandler.catchingResult { tagStatisticsNetworkSource.loadPlayerLastMatchStats(playerId) }
}
