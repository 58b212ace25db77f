package com.valvorix.common.common_bl.countries.di

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.AuthSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/** What the countries component takes from the app: the countries network source and local settings. */
interface CountriesDependencies {
    fun getResultHandler(): ResultHandler
    fun getCountryNetworkSource(): AuthSource
    fun getSettingsLocalSource(): SettingsLocalSource
}
