package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2

class SetOnboardingStepInteractorImpl(
    private val settingsRepository: SettingsRepository
) : SetNeverShowTableHintInteractor {

    /**
     * Serves SetNeverShowTableHintInteractor: always writes onboarding step 3, so repeated calls
     * store the same value.
     */
    override suspend fun execute(): Result2<Unit> {
        return settingsRepository.setOnboardingStep(3)
    }
}
