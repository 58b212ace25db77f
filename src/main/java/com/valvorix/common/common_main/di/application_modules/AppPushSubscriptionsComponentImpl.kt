/*
 * Adapts the app component, a context, the start data and the push-subscription settings to the
 * network layer's dependency interface. Four getters read from commonUtilsApi on each call; the
 * context, the start data and the settings are returned exactly as passed to the constructor.
 */
package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkDependencies
import com.valvorix.core.core_network.source.AppPushSubscriptionsSettings

/** What the network component takes from the app: context, dispatchers, events, app type, dates, the initial data and the push-subscription settings. */
class AppPushSubscriptionsComponentImpl internal constructor(
    private val appInitialData: AppInitialData,
    private val appPushSubscriptionsSettings: AppPushSubscriptionsSettings,
    private val commonUtilsApi: AppComponent,
    private val context: Context,
) : NetworkDependencies {
    override fun provideContext() = context
    /**
     * The general dispatchers are given here, not the mainDispatchers member of the same
     * component.
     */
    override fun provideCoroutines() = commonUtilsApi.dispatchers
    override fun provideEventMediator() = commonUtilsApi.eventMediator
    override fun provideAppTypeHolder() = commonUtilsApi.appTypeHolder
    override fun provideDateProvider() = commonUtilsApi.dateUtils
    override fun provideAppInitialize() = appInitialData
    override fun provideAppPushSubscriptionsSettings() = appPushSubscriptionsSettings
}
