package com.valvorix.features.feature_rate_us.data

import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsSettingsRepository

internal class RateUsBannerStateInteractorImpl(
    private val repository: RateUsSettingsRepository,
) : RateUsDismissUseCase {

    /**
     * Marks in-app rating as requested, so the banner is not shown again.
     */
    override suspend fun dismiss() = repository.setInAppRateUsRequested()
}
