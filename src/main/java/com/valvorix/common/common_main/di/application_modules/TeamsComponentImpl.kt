package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.teams.di.TeamsBlComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent

/** What the teams business logic takes from the app: the seasons, statistics and teams sources, the result handler and the main settings. */
class TeamsComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val settingsCoreApi: SettingsComponent,
    private val networkCoreApi: NetworkComponent,
) : TeamsBlComponent {
    override fun getSeasonNetworkSource() = networkCoreApi.provideProfileUpdateSource()
    override fun getStatisticsNetworkSource() = networkCoreApi.providePlayerStatsSource()
    override fun getTeamsNetworkSource() = networkCoreApi.provideNewsSource()
    override fun getResultHandler() = commonUtilsApi.resultHandler
    override fun getSettingsLocalSource() = settingsCoreApi.mainSettings
}
