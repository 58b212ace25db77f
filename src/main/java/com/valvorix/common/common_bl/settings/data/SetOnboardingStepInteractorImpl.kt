package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2

class SetOnboardingStepInteractorImpl(
    private val settingsRepository: SettingsRepository
) : SetNeverShowTableHintInteractor {

    /**
     * Serves SetNeverShowTableHintInteractor: writes a hint count of 3, past the last showing, so repeated calls
     * store the same value.
     */
    override suspend fun execute(): Result2<Unit> {
        return settingsRepository.setTableHintActivationCount(3)
    }
}
