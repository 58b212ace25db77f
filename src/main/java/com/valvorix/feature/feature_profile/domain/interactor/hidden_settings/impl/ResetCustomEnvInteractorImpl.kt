/*
 * Clears the custom environment override by storing an empty string through the settings
 * repository and returns that call's result unchanged.
 */
package com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.HideSettingsInteractor
import com.valvorix.feature.feature_profile.domain.repository.SettingsRepository

internal class ResetCustomEnvInteractorImpl(
    private val settingsRepository: SettingsRepository
) : HideSettingsInteractor {
    /**
     * CheckEnabledCustomEnvInteractorImpl treats an empty stored value as meaning no custom
     * environment.
     */
    override suspend fun execute(): Result2<Unit> = settingsRepository.setCustomEnv("")
}
