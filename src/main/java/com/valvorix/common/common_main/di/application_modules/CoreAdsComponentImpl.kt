/*
 * Supplies the ads core with what it needs from outside it. Context and AppInitialData are held as
 * given and returned unchanged, while the other functions ask their source component on every
 * call. Network settings and main app services come from two different components, settingsCoreApi
 * and commonUtilsApi.
 */
package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_ads.di.AdsDependencies
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies
import com.valvorix.core.core_settings.di.SettingsComponent

/** What the ads core takes from the app: remote config, start data, context, app type, dispatchers, events and network settings. */
class CoreAdsComponentImpl internal constructor(
    private val context: Context,
    private val appInitialData: AppInitialData,
    private val remoteSettingsCoreApi: RemoteSettingsDependencies,
    private val settingsCoreApi: SettingsComponent,
    private val commonUtilsApi: AppComponent,
) : AdsDependencies {
    /**
     * Remote config is read from a RemoteSettingsDependencies, the dependency side of remote
     * settings, rather than from a built component.
     */
    override fun remoteSettings() = remoteSettingsCoreApi.getRemoteConfigSource()
    override fun appInitialize() = appInitialData
    override fun context() = context
    override fun appTypeHolder() = commonUtilsApi.appTypeHolder
    override fun coroutineDispatchers() = commonUtilsApi.dispatchers
    override fun eventMediator() = commonUtilsApi.eventMediator
    override fun networkSettings() = settingsCoreApi.networkSettings
}
