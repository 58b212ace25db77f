/*
 * Copies the onboarding counter from remote config into local settings. It fetches and activates
 * the remote config, then writes its onboardingCounter through the repository.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_bl.settings.domain.UpdateOnboardingActivationCounterInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource

class UpdateOnboardingActivationCounterInteractorImpl(
    private val settingsRepository: SettingsRepository,
    private val remoteConfigSource: RemoteConfigSource,
) : UpdateOnboardingActivationCounterInteractor {
    /**
     * The fetch finishes before setOnboardingCounter runs, and the returned Result2 reflects only
     * the write.
     */
    override suspend fun execute(): Result2<Unit> = settingsRepository.setOnboardingCounter(
        value = remoteConfigSource.fetchAndActivate().onboardingCounter,
    )
}
