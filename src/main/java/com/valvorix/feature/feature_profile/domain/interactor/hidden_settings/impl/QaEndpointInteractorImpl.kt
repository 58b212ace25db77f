/*
 * Always returns the QA endpoint URL from the constructor as a successful result, with no I/O.
 */
package com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.OpenHiddenSettingsInteractor

internal class QaEndpointInteractorImpl(
    private val qaEndpointUrl: String
) : OpenHiddenSettingsInteractor {
    /**
     * There is no validation, so an empty or malformed injected URL is returned as it is.
     */
    override suspend fun execute(): Result2<String> = success(qaEndpointUrl)
}
