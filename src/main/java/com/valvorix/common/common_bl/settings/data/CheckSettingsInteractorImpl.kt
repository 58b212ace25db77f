/*
 * Reads whether the network monitor is enabled by delegating to the settings repository.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.CheckNetworkMonitorEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2

class CheckSettingsInteractorImpl(
    private val settingsRepository: SettingsRepository
) : CheckNetworkMonitorEnabledInteractor {

    /**
     * The repository's Result2 is returned unchanged, so failures reach the caller without any
     * mapping.
     */
    override suspend fun execute(): Result2<Boolean> {
        return settingsRepository.isNetworkMonitorEnabled()
    }
}
