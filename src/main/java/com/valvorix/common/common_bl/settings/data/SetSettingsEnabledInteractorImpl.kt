/*
 * Turns the notification setting on or off by writing the given flag through the settings
 * repository.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.NotificationSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2

class SetSettingsEnabledInteractorImpl(
    private val settingsRepository: SettingsRepository
) : NotificationSettingsInteractor {

    /**
     * The flag is forwarded unchanged, true and false alike, and the returned Result2 carries any
     * write failure.
     */
    override suspend fun execute(enabled: Boolean): Result2<Unit> {
        return settingsRepository.setNotificationSettings(enabled)
    }
}
