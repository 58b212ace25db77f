/*
 * Fetches tournament data from the network source, keyed by the locale code from local settings.
 * Each call runs entirely inside resultHandler.catchingResult, so both the settings read and the
 * network load happen within that wrapper.
 */
package com.valvorix.features.feature_tournaments.data

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.TransferSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.feature_tournaments.domain.TournamentsRepository

class TournamentsRepositoryImpl(
    private val settingsLocalSource: SettingsLocalSource,
    private val tournamentsNetworkSource: TransferSource,
    private val resultHandler: ResultHandler
) : TournamentsRepository {

    override suspend fun getShortTournamentListByCountryId(
        id: String
    ) = resultHandler.catchingResult {
        // The locale code is read again on every request, so a changed setting takes effect on the
        // next call.
        val countryId = settingsLocalSource.getLocaleCode()
        tournamentsNetworkSource.loadTransfers(
            id = id,
            countryId = countryId
        )
    }

    override suspend fun getRecommendedTournaments() =
        resultHandler.catchingResult {
            val countryId = settingsLocalSource.getLocaleCode()
            // This request sends only the locale code, with no tournament or country id from the
            // caller.
            tournamentsNetworkSource.loadTransferById(countryId = countryId)
        }
}
