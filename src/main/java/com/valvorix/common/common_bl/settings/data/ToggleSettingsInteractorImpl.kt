/*
 * Enables or disables the log server setting by writing the given flag through the settings
 * repository.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.SetLogServerEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2

class ToggleSettingsInteractorImpl(
    private val settingsRepository: SettingsRepository
) : SetLogServerEnabledInteractor {

    /**
     * The flag goes straight to setLogServerEnabled, and its Result2<Unit> is the only outcome; no
     * local state is kept.
     */
    override suspend fun execute(enabled: Boolean): Result2<Unit> {
        return settingsRepository.setLogServerEnabled(enabled)
    }
}
