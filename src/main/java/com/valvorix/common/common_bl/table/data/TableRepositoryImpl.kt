/*
 * Loads standings tables from a tournament network source, wrapping each request in the result
 * handler's catchingResult and passing any failure to a logging function through onFailure. The
 * team and tournament loads first read the stored locale code and pass it to the source along with
 * their ids, while the match-based load sends only the match id.
 */
package com.valvorix.common.common_bl.table.data

import com.valvorix.common.common_bl.table.domen.TableRepository
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.TournamentSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

class TableRepositoryImpl(
    private val tableNetworkSource: TournamentSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler
) : TableRepository {

    override suspend fun loadTeamTable(teamId: String, season: String, tournamentId: String) =
        resultHandler.catchingResult {
            // The locale is read inside the catching block, so an exception from the settings
            // source is also caught and logged.
            val settings = settingsLocalSource.getLocaleCode()
            tableNetworkSource.loadTableBySeasonId(
                season,
                settings,
                teamId,
                tournamentId
            )
        }.onFailure(::logTeamTableError)

    override suspend fun loadTournamentTable(tournamentId: String) =
        resultHandler.catchingResult {
            val settings = settingsLocalSource.getLocaleCode()
            tableNetworkSource.loadTableByTournamentId(
                tournamentId,
                settings,
                tournamentId
            )
        }.onFailure(::logTournamentTableError)

    override suspend fun loadFifaTable(matchId: String) =
        resultHandler.catchingResult {
            tableNetworkSource.loadFifaTable(matchId)
        }.onFailure(::logFifaTableError)

    /**
     * Referenced by onFailure for its query, so each failure is passed to Logger.logError.
     */
    private fun logTeamTableError(error: Throwable) {
        Logger.logError(error)
    }

    private fun logTournamentTableError(error: Throwable) {
        Logger.logError(error)
    }

    private fun logFifaTableError(error: Throwable) {
        Logger.logError(error)
    }
}
