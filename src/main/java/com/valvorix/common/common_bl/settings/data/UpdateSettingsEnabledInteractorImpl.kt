/*
 * Writes the network-monitor-enabled flag through the settings repository, the same setting that
 * isNetworkMonitorEnabled reads.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.SetNetworkMonitorEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2

class UpdateSettingsEnabledInteractorImpl(
    private val settingsRepository: SettingsRepository
) : SetNetworkMonitorEnabledInteractor {

    /**
     * enabled is forwarded unchanged and the repository's Result2<Unit> is returned, so callers
     * see write failures directly.
     */
    override suspend fun execute(enabled: Boolean): Result2<Unit> {
        return settingsRepository.setNetworkMonitorEnabled(enabled)
    }
}
