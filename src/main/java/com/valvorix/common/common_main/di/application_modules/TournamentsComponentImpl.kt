package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.tournaments.di.TournamentsBlComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent

/** What the tournaments business logic takes from the app: the seasons and tournaments sources, the result handler and the main settings. */
class TournamentsComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val settingsCoreApi: SettingsComponent,
    private val networkCoreApi: NetworkComponent,
) : TournamentsBlComponent {
    override fun getSeasonNetworkSource() = networkCoreApi.provideProfileUpdateSource()
    override fun getTournamentsNetworkSource() = networkCoreApi.provideTransferSource()
    override fun getResultHandler() = commonUtilsApi.resultHandler
    override fun getSettingsLocalSource() = settingsCoreApi.mainSettings
}
