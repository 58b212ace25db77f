package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.transfers.di.TransfersDependencies
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent

/** What the transfers business logic takes from the app: the transfers source, the main settings, the result handler and the transfers util. */
class TransfersComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val networkCoreApi: NetworkComponent,
    private val settingsCoreApi: SettingsComponent,
) : TransfersDependencies {
    override fun getTransfersNetworkSource() = networkCoreApi.provideTransferVoteSource()
    override fun getSettingsLocalSource() = settingsCoreApi.mainSettings
    override fun getResultHandler() = commonUtilsApi.resultHandler
    override fun getTransfersUtil() = commonUtilsApi.appUtils
}
