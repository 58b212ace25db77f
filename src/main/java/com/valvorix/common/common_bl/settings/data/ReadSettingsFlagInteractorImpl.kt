/*
 * Reads the log-server-enabled flag from the settings repository for
 * CheckLogServerEnabledInteractor callers.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.CheckLogServerEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2

class ReadSettingsFlagInteractorImpl(
    private val settingsRepository: SettingsRepository
) : CheckLogServerEnabledInteractor {

    /**
     * The Result2 passes through untouched, so the caller handles any read failure.
     */
    override suspend fun execute(): Result2<Boolean> {
        return settingsRepository.isLogServerEnabled()
    }
}
