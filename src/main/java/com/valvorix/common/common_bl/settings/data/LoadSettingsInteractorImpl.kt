/*
 * Reads the fake premium flag from the settings repository for GetFakePremiumEnabledInteractor
 * callers.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.GetFakePremiumEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2

class LoadSettingsInteractorImpl(
    private val settingsRepository: SettingsRepository,
) : GetFakePremiumEnabledInteractor {
    /**
     * The repository's Result2 is returned as is, including a failure.
     */
    override suspend fun execute(): Result2<Boolean> {
        return settingsRepository.getFakePremiumEnabled()
    }
}
