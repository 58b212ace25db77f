/*
 * Saves the ads setting by inverting the caller's enabled flag into the local ads-disabled flag.
 * The write runs inside the result handler's catchingResult.
 */
package com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.SetHiddenSettingEnabledInteractor

internal class SaveAdEnableStateInteractorImpl(
    private val networkSettingsLocalSource: NetworkSettingsLocalSource,
    private val resultHandler: ResultHandler
) : SetHiddenSettingEnabledInteractor {

    override suspend fun execute(enabled: Boolean): Result2<Unit> {
        return resultHandler.catchingResult {
            // This mirrors GetIsAdEnabledInteractorImpl: enabled = true writes disabled = false,
            // so reading the setting back gives true again. Change both sides together if the
            // stored flag's meaning changes.
            networkSettingsLocalSource.setAdsDisabledLocal(!enabled)
        }
    }
}
