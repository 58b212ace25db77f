/*
 * Saves a custom environment URL through the settings repository and uses the injected stage
 * endpoint when the caller passes an empty string.
 */
package com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.SaveHiddenSettingInteractor
import com.valvorix.feature.feature_profile.domain.repository.SettingsRepository

internal class StageEndpointInteractorImpl(
    private val stageEndpointUrl: String,
    private val settingsRepository: SettingsRepository
) : SaveHiddenSettingInteractor {

    override suspend fun execute(url: String): Result2<Unit> {
        // Only an exactly empty string triggers the fallback, so a blank value such as " " is
        // stored as given. For example, execute("") stores stageEndpointUrl, while any non-empty
        // url is stored unchanged.
        val urlToSet = if (url.isEmpty()) stageEndpointUrl else url
        return settingsRepository.setCustomEnv(urlToSet)
    }
}
