package com.valvorix.features.matches.feature_match_center.data.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_database.domain.FavoriteRepository
import com.valvorix.core.core_network.source.MatchStateSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository

/**
 * Each public call wraps its source calls in resultHandler.runWithResult and logs any failure
 * through Logger.
 */
class MatchesRepositoryImpl(
    private val resultHandler: ResultHandler,
    private val matchCenterNetworkSource: MatchStateSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val favoriteMatchesLocalDataSource: FavoriteRepository,
) : MatchesRepository {

    override suspend fun getMatchesByCountry(countryId: String) =
        resultHandler.runWithResult {
            // Reading the time zone inside runWithResult means a settings failure is caught and
            // logged like a network failure instead of escaping the call.
            val timeZone = settingsLocalSource.getTimeZone()
            matchCenterNetworkSource.loadMatchesByDate(countryId, timeZone)
        }.onFailure { logMatchesByCountryError(it) }

    override suspend fun loadTournamentsWithMatches(
        selectedDate: String,
        timeZone: String?,
        matchState: MatchState
    ) =
        resultHandler.runWithResult {
            // The stored time zone is always read and passed alongside the caller's timeZone,
            // which may be null, so a null argument does not drop the setting.
            val settingsTimeZone = settingsLocalSource.getTimeZone()
            matchCenterNetworkSource.loadMatchesByState(selectedDate, settingsTimeZone, timeZone, matchState)
        }.onFailure { logTournamentsWithMatchesError(it) }

    override suspend fun setShownSwipeMenuFlag(shown: Boolean): Result2<Unit> {
        return resultHandler.runWithResult {
            settingsLocalSource.setShownSwipeMenuFlag(shown)
        }.onFailure { logSetShownSwipeMenuFlagError(it) }
    }

    override suspend fun getShownSwipeMenuFlag(): Result2<Boolean> {
        return resultHandler.runWithResult {
            settingsLocalSource.getShownSwipeMenuFlag()
        }.onFailure { logShownSwipeMenuFlagError(it) }
    }

    private fun logMatchesByCountryError(error: Throwable) {
        Logger.log(error)
    }

    private fun logShownSwipeMenuFlagError(error: Throwable) {
        Logger.log(error)
    }

    private fun logTournamentsWithMatchesError(error: Throwable) {
        Logger.log(error)
    }

    private fun logSetShownSwipeMenuFlagError(error: Throwable) {
        Logger.log(error)
    }
}
