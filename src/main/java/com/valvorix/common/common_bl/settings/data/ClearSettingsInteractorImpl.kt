package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.ClearSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2

class ClearSettingsInteractorImpl(
    private val settingsRepository: SettingsRepository
) : ClearSettingsInteractor {

    /**
     * Whether onboarding was shown; the repository's Result2 is forwarded, so callers handle
     * failure.
     */
    override suspend fun execute(): Result2<Boolean> {
        return settingsRepository.getOnboardingShown()
    }
}
