package com.valvorix.features.tags.feature_tag_table.data.repository

import com.valvorix.common.common_models.domain.season.NamedIdModel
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
     * Any failure inside catchingResult is passed to Logger.error before the result reaches the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadTournamentSeasons(tournamentId: String) = resultHandler.catchingResult {
        // The locale is read from local settings on every call, so a changed setting
        // applies to the next load.
        seasonNetworkSource.updateProfileField(
            tournamentId,
            tournamentId,
            settingsLocalSource.getLocaleCode(),
        ) as List<NamedIdModel>
    }.onFailure { error -> Logger.error(error) }
}
