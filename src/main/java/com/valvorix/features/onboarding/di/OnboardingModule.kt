/*
 * Supplies the onboarding feature's analytics wrapper, text mapper and state reducer to
 * OnboardingComponent. Each is built from AnalyticsTracker, AppTypeHolder and ResourceManager,
 * which the module does not provide itself and which must come from the component's dependencies.
 */
package com.valvorix.features.onboarding.di

import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.features.onboarding.data.OnboardingAnalyticsTracker
import com.valvorix.features.onboarding.domain.OnboardingAnalytics
import com.valvorix.features.onboarding.presentation.mapper.OnboardingCommonUIMapper
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingStateReducer
import dagger.Module
import dagger.Provides

@Module
class OnboardingModule {
    /**
     * Binds OnboardingAnalytics to OnboardingAnalyticsTracker, which wraps the shared
     * AnalyticsTracker. None of these providers is scoped, so each injection gets a new instance.
     */
    @Provides
    fun provideOnboardingRepository(analytics: AnalyticsTracker): OnboardingAnalytics = OnboardingAnalyticsTracker(analytics)

    /**
     * Pairs AppTypeHolder, which supplies app identity, with ResourceManager, which supplies
     * string lookup, so that the mapper can choose and resolve per-app texts.
     */
    @Provides
    fun provideOnboardingCommonUIMapper(
        appTypeHolder: AppTypeHolder,
        resourceManager: ResourceManager,
    ): OnboardingCommonUIMapper = OnboardingCommonUIMapper(appTypeHolder, resourceManager)

    /**
     * Dagger satisfies the mapper argument through the provider above. The reducer therefore
     * depends on AppTypeHolder and ResourceManager only through that mapper.
     */
    @Provides
    fun provideOnboardingState(onboardingCommonUIMapper: OnboardingCommonUIMapper): OnboardingStateReducer =
        OnboardingStateReducer(onboardingCommonUIMapper)
}
