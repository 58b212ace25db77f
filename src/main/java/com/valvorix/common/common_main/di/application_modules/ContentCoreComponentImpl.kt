/*
 * Adapts the app's shared components to the content feature's dependency interface by plain
 * forwarding. Each getter asks its component again on every call and keeps nothing; the navigator
 * is the one value held directly, as the router given at construction.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.di.ContentFeatureDependencies

/** What the content core takes from the app: navigation, analytics, dispatchers, the screens counter and the Facebook data. */
class ContentCoreComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val commonMainDependencies: CommonMainDependencies,
    private val analyticsCoreApi: AnalyticsApi,
    private val appNavigator: NavigationRouter,
) : ContentFeatureDependencies {
    override fun getNavigator() = appNavigator
    override fun getAnalytics() = analyticsCoreApi.getAnalyticsTracker()
    override fun getCoroutineDispatchers() = commonUtilsApi.dispatchers
    override fun getScreensCounter() = commonUtilsApi.screensCounter
    /**
     * The Facebook data source is the only member taken from CommonMainDependencies.
     */
    override fun getFacebookInteractor() = commonMainDependencies.facebookDataSource
}
