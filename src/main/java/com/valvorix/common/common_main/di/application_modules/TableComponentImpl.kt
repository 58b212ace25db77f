package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.table.di.TableBlComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent

/** What the tables business logic takes from the app: the tournament source, the main settings and the result handler. */
class TableComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val settingsCoreApi: SettingsComponent,
    private val networkCoreApi: NetworkComponent,
) : TableBlComponent {
    override fun getTableNetworkSource() = networkCoreApi.provideTournamentSource()
    override fun getSettingsLocalSource() = settingsCoreApi.mainSettings
    override fun getResultHandler() = commonUtilsApi.resultHandler
}
