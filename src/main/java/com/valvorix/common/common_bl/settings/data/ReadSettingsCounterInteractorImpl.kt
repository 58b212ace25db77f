/*
 * Reads the locally stored onboarding activation counter through the settings repository.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.GetLocalOnboardingActivationCounterInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2

class ReadSettingsCounterInteractorImpl(
    private val settingsRepository: SettingsRepository,
) : GetLocalOnboardingActivationCounterInteractor {
    /**
     * Returns the Int counter inside the repository's Result2, with no range check or default
     * applied here.
     */
    override suspend fun execute(): Result2<Int> {
        return settingsRepository.getLocalOnboardingActivationCounter()
    }
}
