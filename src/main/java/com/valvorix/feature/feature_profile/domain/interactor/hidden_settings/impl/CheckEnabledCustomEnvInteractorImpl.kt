/*
 * Reports whether a custom environment is active: it reads the stored custom environment URL from
 * the settings repository and maps it to a Boolean, passing any failure from the repository
 * through unchanged.
 */
package com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.GetHiddenSettingsInteractor
import com.valvorix.feature.feature_profile.domain.repository.SettingsRepository

internal class CheckEnabledCustomEnvInteractorImpl(
    private val prodBaseUrl: String,
    private val settingsRepository: SettingsRepository
) : GetHiddenSettingsInteractor {

    override suspend fun execute(): Result2<Boolean> {
        return settingsRepository.getCustomEnv().map { currentUrl ->
            currentUrl.isCustomEnv()
        }
    }

    /**
     * An empty stored value means no override, and a value equal to the production base URL is not
     * custom either, so both give false; any other non-empty URL gives true.
     */
    private fun String.isCustomEnv(): Boolean = isNotEmpty() && this != prodBaseUrl
}
