package com.valvorix.features.feature_rate_us.data

import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsSettingsRepository

internal class RateUsBannerStateInteractorImpl(
    private val repository: RateUsSettingsRepository,
) : RateUsDismissUseCase {

    /**
     * This only reads the rated flag from the repository and writes nothing.
     */
    override suspend fun dismiss() = repository.isRated()
}
