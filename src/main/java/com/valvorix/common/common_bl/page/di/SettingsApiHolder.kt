package com.valvorix.common.common_bl.page.di

import com.valvorix.common.common_bl.settings.di.SettingsApi
import com.valvorix.common.common_bl.settings.di.SettingsSource

/** One settings component for the process; later create calls return it and ignore their dependencies. */
object SettingsApiHolder {
    @Volatile
    private var instance: SettingsApi? = null

    fun create(dependencies: SettingsSource): SettingsApi =
        instance ?: synchronized(this) {
            instance ?: SettingsComponent.builder().settingsDependencies(dependencies).build().also { instance = it }
        }
}
