/*
 * Supplies the subscription screen's analytics actions, title mapper and state reducer to the
 * component. The reducer is built from the mapper, and the mapper is built from the resource and
 * app-type holders that come from the component's other sources. None of these providers is
 * scoped, so Dagger creates a new instance for every injection site.
 */
package com.valvorix.features.feature_subscriptions.di

import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionTitleMapper
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.features.feature_subscriptions.data.SubscriptionPaywallAnalyticsImpl
import com.valvorix.features.feature_subscriptions.domain.SubscriptionActions
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionScreenStateReducer
import dagger.Module
import dagger.Provides

@Module
class SubscriptionModule2 {

    /**
     * Binds the SubscriptionActions interface to an implementation that reports through the
     * AnalyticsTracker.
     */
    @Provides
    fun provideSubscriptionRepository(
        analytics: AnalyticsTracker
    ): SubscriptionActions {
        return SubscriptionPaywallAnalyticsImpl(analytics)
    }

    /**
     * The mapper builds subscription titles, so it needs resources for text and the app type to
     * pick between variants.
     */
    @Provides
    fun provideSubscriptionProductsUIMapper(
        resourceManager: ResourceManager,
        appTypeHolder: AppTypeHolder
    ): SubscriptionTitleMapper {
        return SubscriptionTitleMapper(
            resourceManager = resourceManager,
            appTypeHolder = appTypeHolder
        )
    }

    /**
     * The reducer receives the same kind of mapper under the parameter name
     * premiumSubscriptionSettingsUIMapper. Dagger creates a new mapper instance for each reducer
     * it builds.
     */
    @Provides
    fun provideSubscriptionState(
        subscriptionProductsUIMapper: SubscriptionTitleMapper
    ): SubscriptionScreenStateReducer {
        return SubscriptionScreenStateReducer(
            premiumSubscriptionSettingsUIMapper = subscriptionProductsUIMapper
        )
    }
}
