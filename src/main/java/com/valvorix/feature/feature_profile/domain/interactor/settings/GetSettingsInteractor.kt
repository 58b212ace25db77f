package com.valvorix.feature.feature_profile.domain.interactor.settings

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.settings.SupportInfo

/**
 * Suspend call with no arguments: the support email (address, subject, body) the settings screen
 * opens.
 */
interface GetSettingsInteractor {
    suspend fun execute(): Result2<SupportInfo>
}
