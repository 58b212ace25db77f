/*
 * Returns the stored custom environment URL from the settings repository, run through a filter
 * whose predicate compares the stored value with the injected production base URL.
 */
package com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.filter
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.ResetHiddenSettingsInteractor
import com.valvorix.feature.feature_profile.domain.repository.SettingsRepository

internal class GetCurrentCustomEnvInteractorImpl(
    private val prodBaseUrl: String,
    private val settingsRepository: SettingsRepository
) : ResetHiddenSettingsInteractor {

    override suspend fun execute(): Result2<String> {
        return settingsRepository.getCustomEnv().filter { it.isSameUrl() }
    }

    /**
     * This is plain string equality, so a trailing slash or a difference in letter case makes the
     * two URLs count as different.
     */
    private fun String.isSameUrl(): Boolean = prodBaseUrl == this
}
