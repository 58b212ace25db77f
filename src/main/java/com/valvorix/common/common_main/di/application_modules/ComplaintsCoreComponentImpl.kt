package com.valvorix.common.common_main.di.application_modules

import com.example.feature_complaints_core.di.ComplaintsCoreDependencies
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent

/** What the complaints core takes from the app: the complaints network source, the user settings and the dispatchers. */
class ComplaintsCoreComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val coreNetworkCoreApi: NetworkComponent,
    private val settingsCoreApi: SettingsComponent,
) : ComplaintsCoreDependencies {
    override fun getNetworkSource() = coreNetworkCoreApi.providePostVoteSource()
    override fun getCoroutineDispatchers() = commonUtilsApi.dispatchers
    override fun getUserSettings() = settingsCoreApi.userSettings
}
