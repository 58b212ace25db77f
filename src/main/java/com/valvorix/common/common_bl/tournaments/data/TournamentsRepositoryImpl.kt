/*
 * Tournament data access: each method wraps one network call and returns its result to the
 * tournaments interactors. Seasons come from the ProfileUpdateSource, in the current locale. Top
 * players, participants and top tournaments for transfers come from the TransferSource. The class
 * keeps no state of its own besides the injected sources, handler and settings.
 */
package com.valvorix.common.common_bl.tournaments.data

import com.valvorix.common.common_bl.tournaments.domain.TournamentsRepository
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_network.source.TransferSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/**
 * Repository over the seasons and tournaments network sources. Each method runs one source call
 * inside resultHandler.catchingResult and logs any failure with Logger.logError.
 */
internal class TournamentsRepositoryImpl(
    private val seasonNetworkSource: ProfileUpdateSource,
    private val tournamentsNetworkSource: TransferSource,
    private val resultHandler: ResultHandler,
    private val settingsLocalSource: SettingsLocalSource,
) : TournamentsRepository {
    /**
     * The suppression covers the cast below. Type arguments are erased, so the cast checks only
     * that the value is a List. A non-List result throws ClassCastException inside the
     * catchingResult block.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadTournamentSeasons(tournamentId: String) = resultHandler
        .catchingResult {
            // The locale code is read on every call, so a language change applies to the next load
            // without rebuilding the repository.
            seasonNetworkSource.updateProfileField(
                tournamentId,
                tournamentId,
                settingsLocalSource.getLocaleCode(),
            ) as List<NamedIdModel>
        }.onFailure { Logger.logError(it) }

    /**
     * Same wrapping as the other methods, over loadTournamentTopPlayersStats.
     */
    override suspend fun loadTournamentTopPlayersStats(tournamentId: String) = resultHandler
        .catchingResult { tournamentsNetworkSource.loadTournamentTopPlayersStats(tournamentId) }
        .onFailure { Logger.logError(it) }

    /**
     * Participants for the tournament id, with the same failure logging.
     */
    override suspend fun loadTournamentParticipants(tournamentId: String) = resultHandler
        .catchingResult { tournamentsNetworkSource.loadTournamentParticipants(tournamentId) }
        .onFailure { Logger.logError(it) }

    /**
     * Takes no id; the call fetches the top tournaments for transfers.
     */
    override suspend fun loadTopTournamentsForTransfers() = resultHandler
        .catchingResult { tournamentsNetworkSource.loadTopTournamentsForTransfers() }
        .onFailure { Logger.logError(it) }
}
