package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.countries.di.CountriesDependencies
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent

/** What the countries business logic takes from the app: its network source, the main settings and the result handler. */
class CountriesComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val settingsCoreApi: SettingsComponent,
    private val networkCoreApi: NetworkComponent,
) : CountriesDependencies {
    override fun getResultHandler() = commonUtilsApi.resultHandler
    override fun getCountryNetworkSource() = networkCoreApi.provideAuthSource()
    override fun getSettingsLocalSource() = settingsCoreApi.mainSettings
}
