package com.valvorix.features.tags.feature_tag_table.data.repository

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.tags.feature_tag_table.domain.repository.TableRepository

class TableRepositoryImpl(
    private val seasonNetworkSource: ProfileUpdateSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : TableRepository {
    /**
     * Any failure inside runSafe is passed to Logger.error before the result reaches the caller.
     */
    override suspend fun loadTournamentSeasons(tournamentId: String) = resultHandler.runSafe {
        // The selected season id is read from local settings on every call, so a changed selection
        // applies to the next load.
        seasonNetworkSource.updateProfileField(
            tournamentId,
            tournamentId,
            settingsLocalSource.getSelectedSeasonId(),
        )
    }.onFailure { error -> Logger.error(error) }
}
