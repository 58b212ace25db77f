/*
 * Supplies the network layer with what it needs at startup. The event mediator, app type holder,
 * date utilities and dispatchers are read from appComponent on every call. The initial app data,
 * push subscription settings and Android context are passed to the constructor and returned as
 * given. The constructor is internal, so only code in the same Kotlin module can build this
 * object.
 */
package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_network.di.NetworkDependencies
import com.valvorix.core.core_network.source.AppPushSubscriptionsSettings

class AppInitializeDependencies internal constructor(
    private val appInitialData: AppInitialData,
    private val appPushSubscriptionsSettings: AppPushSubscriptionsSettings,
    private val appComponent: AppComponent,
    private val context: Context,
) : NetworkDependencies {
    override fun provideEventMediator(): EventMediator = appComponent.eventMediator

    override fun provideAppTypeHolder(): AppTypeHolder = appComponent.appTypeHolder

    override fun provideDateProvider(): DateUtils = appComponent.dateUtils

    override fun provideAppPushSubscriptionsSettings(): AppPushSubscriptionsSettings = appPushSubscriptionsSettings

    /**
     * This object holds the context passed in for as long as the object itself is alive.
     */
    override fun provideContext(): Context = context

    override fun provideCoroutines(): CoroutineDispatchers = appComponent.dispatchers

    override fun provideAppInitialize(): AppInitialData = appInitialData
}
