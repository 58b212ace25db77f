/*
 * Implements the core_subscriptions SubscriptionsDependencies, the type
 * CoreSubscriptionsApiFactory passes to provideSubscriptionsCore to build the premium
 * subscriptions API. Every function forwards to a shared component on each call, and nothing is
 * cached.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.core.core_subscriptions.di.SubscriptionsDependencies

/** What the premium subscriptions core takes from the app: settings, remote config, dates, dispatchers, the user's premium binding. */
class CoreSubscriptionsComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val remoteSettingsCoreApi: RemoteSettingsDependencies,
    private val settingsCoreApi: SettingsComponent,
    private val userApi: UserComponent,
) : SubscriptionsDependencies {
    override fun mainSettings() = settingsCoreApi.mainSettings
    override fun remoteSettings() = remoteSettingsCoreApi.getRemoteConfigSource()
    override fun networkSettings() = settingsCoreApi.networkSettings
    /**
     * The date provider is served by the common utils dateUtils.
     */
    override fun dateProvider() = commonUtilsApi.dateUtils
    override fun coroutineDispatchers() = commonUtilsApi.dispatchers
    override fun activitiesWatcher() = commonUtilsApi.activitiesWatcher
    /**
     * This is the only link into the user component: the interactor that adds premium for the
     * current user, fetched by a method call each time.
     */
    override fun user() = userApi.getAddPremiumForCurrentUserInteractor()
    override fun eventMediator() = commonUtilsApi.eventMediator
}
