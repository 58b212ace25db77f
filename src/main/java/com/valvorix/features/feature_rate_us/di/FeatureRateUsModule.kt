/*
 * Binds the rate-us domain interfaces to their data implementations for Dagger. The repository
 * from provideRateUsRepository feeds the eligibility check, the counter use case and the dismiss
 * use case. AppTypeHolder, AnalyticsTracker, SettingsLocalSource and ResultHandler must come from
 * elsewhere in the graph. No provider is scoped, so Dagger calls a provider for each injection,
 * and each consumer gets its own repository instance.
 */
package com.valvorix.features.feature_rate_us.di

import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.feature_rate_us.data.CheckShouldRateUsBannerShowInteractorImpl
import com.valvorix.features.feature_rate_us.data.InAppReviewFlowLauncher
import com.valvorix.features.feature_rate_us.data.RateUsBannerAnalyticsImpl
import com.valvorix.features.feature_rate_us.data.RateUsBannerStateInteractorImpl
import com.valvorix.features.feature_rate_us.data.RateUsRepositoryImpl
import com.valvorix.features.feature_rate_us.data.SetRateUsBannerClosedInteractorImpl
import com.valvorix.features.feature_rate_us.domain.RateUsAnalyticsTracker
import com.valvorix.features.feature_rate_us.domain.RateUsCounterUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsEligibilityUseCase
import com.valvorix.features.feature_rate_us.domain.RateUsSettingsRepository
import com.valvorix.features.feature_rate_us.domain.ReviewFlowLauncher
import dagger.Module
import dagger.Provides

@Module
class FeatureRateUsModule {

    /**
     * The eligibility implementation is given both the stored rate-us settings and the app type
     * from AppTypeHolder.
     */
    @Provides
    fun provideCheckInteractor(
        repository: RateUsSettingsRepository,
        appTypeHolder: AppTypeHolder,
    ): RateUsEligibilityUseCase =
        CheckShouldRateUsBannerShowInteractorImpl(
            rateUsRepository = repository,
            appTypeHolder = appTypeHolder
        )

    /**
     * Takes no inputs, because the launcher builds its ReviewManager from the activity passed to
     * launch.
     */
    @Provides
    fun provideReviewFlowLauncher(): ReviewFlowLauncher =
        InAppReviewFlowLauncher()

    @Provides
    fun provideRateUsAnalytics(analytics: AnalyticsTracker): RateUsAnalyticsTracker =
        RateUsBannerAnalyticsImpl(analytics = analytics)

    /**
     * This is the only RateUsSettingsRepository binding in this module, and the other providers
     * here receive what it returns.
     */
    @Provides
    fun provideRateUsRepository(
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler
    ): RateUsSettingsRepository =
        RateUsRepositoryImpl(settingsLocalSource = settingsLocalSource, resultHandler = resultHandler)

    /**
     * The counter use case stores the session number at which the banner was closed. The dismiss
     * use case below marks in-app rating as requested.
     */
    @Provides
    fun provideBannerClosedInteractor(repository: RateUsSettingsRepository): RateUsCounterUseCase =
        SetRateUsBannerClosedInteractorImpl(repository)

    @Provides
    fun provideBannerStateInteractor(repository: RateUsSettingsRepository): RateUsDismissUseCase =
        RateUsBannerStateInteractorImpl(repository)
}
