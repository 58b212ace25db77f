/*
 * Marks onboarding as shown, then updates the onboarding activation counter.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_bl.settings.domain.UpdateOnboardingActivationCounterInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.flatMapSuspend

class SaveOnboardingIsShownInteractorImpl(
    private val settingsRepository: SettingsRepository,
    private val updateOnboardingActivationCounterInteractor: UpdateOnboardingActivationCounterInteractor
) : SaveOnboardingIsShownInteractor {
    override suspend fun execute(): Result2<Unit> {
        // The counter update runs only after the flag is saved successfully. If saving fails, that
        // error is returned and the counter is left untouched; otherwise the counter update's
        // result becomes the overall result.
        return settingsRepository.setOnboardingShown(isOnboardingIsShown = true).flatMapSuspend {
            updateOnboardingActivationCounterInteractor.execute()
        }
    }
}
