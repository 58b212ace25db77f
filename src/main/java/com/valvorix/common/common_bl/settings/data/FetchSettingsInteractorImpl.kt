/*
 * Reports whether the Firebase test app flag is set, as read from the settings repository.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.CheckIsFirebaseTestAppEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2

class FetchSettingsInteractorImpl(
    private val settingsRepository: SettingsRepository,
): CheckIsFirebaseTestAppEnabledInteractor {
    /**
     * Nothing is cached or defaulted here: each call asks the repository again and passes its
     * Result2 through.
     */
    override suspend fun execute(): Result2<Boolean> {
        return settingsRepository.isFirebaseTestAppEnabled()
    }
}
