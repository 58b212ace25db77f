/*
 * Adapts the core subscriptions API, app utilities, remote settings, analytics and settings to
 * SubscriptionsBlComponent. Each getter forwards to one member of a wrapped API and keeps no state
 * beyond the constructor's references. The internal constructor limits construction to code in the
 * same Kotlin module.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsBlComponent
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.core.core_subscriptions.di.SubscriptionsApi as SubscriptionsCoreApi

/** What the subscriptions domain takes from the app: remote config, the store's manager, results, analytics and the main settings. */
class SubscriptionsComponentImpl internal constructor(
    private val subscriptionsCoreApi: SubscriptionsCoreApi,
    private val commonUtilsApi: AppComponent,
    private val userApi: UserComponent,
    private val settingsCoreApi: SettingsComponent,
    private val remoteSettingsCoreApi: RemoteSettingsDependencies,
    private val analyticsCoreApi: AnalyticsApi,
) : SubscriptionsBlComponent {
    /**
     * Looked up from the remote-settings dependencies on every call, not stored here.
     */
    override fun getRemoteSettingsSource() = remoteSettingsCoreApi.getRemoteConfigSource()
    /**
     * Yields the core module's subscriptionsManager. The import alias separates this core
     * SubscriptionsApi from the business-logic SubscriptionsApi with the same simple name.
     */
    override fun getSubscriptionsCoreRepository() = subscriptionsCoreApi.subscriptionsManager
    override fun getResultHandler() = commonUtilsApi.resultHandler
    /**
     * Calls getAnalyticsTracker(), so callers get the tracker, not the whole AnalyticsApi.
     */
    override fun getAnalyticsApi() = analyticsCoreApi.getAnalyticsTracker()
    override fun getMainSettingsStore() = settingsCoreApi.mainSettings
}
