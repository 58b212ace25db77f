package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.settings.di.SettingsSource
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies
import com.valvorix.core.core_settings.di.SettingsComponent

/** What the settings business logic takes from the app: both settings stores, the remote config, dates and the result handler. */
class SettingsComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val settingsCoreApi: SettingsComponent,
    private val remoteSettingsCoreApi: RemoteSettingsDependencies,
) : SettingsSource {
    override fun userDataSource() = settingsCoreApi.userSettings
    override fun mainSettings() = settingsCoreApi.mainSettings
    override fun resultHandler() = commonUtilsApi.resultHandler
    override fun remoteConfigSource() = remoteSettingsCoreApi.getRemoteConfigSource()
    override fun dateUtils() = commonUtilsApi.dateUtils
}
