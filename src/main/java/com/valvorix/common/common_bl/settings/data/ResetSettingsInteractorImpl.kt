/*
 * Fetches the user's push notification settings from the settings repository and writes nothing.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_settings.domain.models.UserPushSettings

class ResetSettingsInteractorImpl(
    private val settingsRepository: SettingsRepository
) : GetPushSettingsInteractor {
    /**
     * Returns the repository's UserPushSettings inside its Result2 without mapping or changing any
     * field.
     */
    override suspend fun execute(): Result2<UserPushSettings> {
        return settingsRepository.getPushSettings()
    }
}
