/*
 * Fetches match-center data from a network source and reads or writes a swipe-menu hint flag in
 * local settings, returning every outcome as a Result2. The two network queries first read the
 * stored locale code from settings, then hand it to the network source with the caller's
 * arguments, so a settings read comes before each request. The flag calls use settings alone. No
 * state is kept between calls, and each failure goes to its own private helper, which passes it to
 * Logger.
 */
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
 * Each public call wraps its source calls in resultHandler.catchingResult and logs any failure
 * through Logger.
 */
class MatchesRepositoryImpl(
    private val resultHandler: ResultHandler,
    private val matchCenterNetworkSource: MatchStateSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val favoriteMatchesLocalDataSource: FavoriteRepository,
) : MatchesRepository {

    /**
     * The return type is inferred from catchingResult, and onFailure only adds logging, so the
     * same result still reaches the caller.
     */
    override suspend fun getMatchesByCountry(countryId: String) =
        resultHandler.catchingResult {
            // Reading the locale inside catchingResult means a settings failure is caught and
            // logged like a network failure instead of escaping the call.
            val localeCode = settingsLocalSource.getLocaleCode()
            matchCenterNetworkSource.loadMatchesByCountry(countryId, localeCode)
        }.onFailure { logMatchesByCountryError(it) }

    /**
     * A null matchState is passed to the network source as it is, and this method does no
     * filtering of its own.
     */
    override suspend fun loadTournamentsWithMatches(
        selectedDate: String,
        timeZone: String,
        matchState: MatchState?
    ) =
        resultHandler.catchingResult {
            // The stored locale is always read and passed alongside the caller's time zone.
            val localeCode = settingsLocalSource.getLocaleCode()
            matchCenterNetworkSource.loadTournamentsWithMatches(selectedDate, localeCode, timeZone, matchState)
        }.onFailure { logTournamentsWithMatchesError(it) }

    override suspend fun setShownSwipeMenuFlag(shown: Boolean): Result2<Unit> {
        return resultHandler.catchingResult {
            settingsLocalSource.setMatchCenterSwipeMenuHintShownFlag(shown)
        }.onFailure { logSetShownSwipeMenuFlagError(it) }
    }

    /**
     * A failed read comes back as a failure result, not as a default of false, so callers must
     * handle both outcomes.
     */
    override suspend fun getShownSwipeMenuFlag(): Result2<Boolean> {
        return resultHandler.catchingResult {
            settingsLocalSource.getMatchCenterSwipeMenuHintShownFlag()
        }.onFailure { logShownSwipeMenuFlagError(it) }
    }

    /**
     * All four helpers pass the throwable unchanged to Logger.log.
     */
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
