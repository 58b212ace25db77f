/*
 * Stores whether the profile should be shown by writing the flag to the settings repository's
 * profile setting.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.ProfileSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2

class SaveSettingsFlagInteractorImpl(
    private val settingsRepository: SettingsRepository
) : ProfileSettingsInteractor {
    /**
     * needShowProfile is passed as the enabled argument, and the write's Result2<Unit> is returned
     * so the caller sees any failure.
     */
    override suspend fun execute(needShowProfile: Boolean): Result2<Unit> {
        return settingsRepository.setProfileSettings(enabled = needShowProfile)
    }
}
