/*
 * Reads the locally stored ads-disabled flag and returns its negation as an ads-enabled value. The
 * read runs inside the result handler's catchingResult.
 */
package com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.SendHiddenSettingRequestInteractor

internal class GetIsAdEnabledInteractorImpl(
    private val networkSettingsLocalSource: NetworkSettingsLocalSource,
    private val resultHandler: ResultHandler
) : SendHiddenSettingRequestInteractor {

    override suspend fun execute(): Result2<Boolean> {
        return resultHandler.catchingResult {
            // The negation turns the stored disabled flag into an enabled flag: a stored true
            // yields false and a stored false yields true. SaveAdEnableStateInteractorImpl writes
            // the flag with the matching inversion.
            !networkSettingsLocalSource.isAdsDisabledLocal()
        }
    }
}
