package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.feature_vote_core.di.FeatureVoteCoreComponent

/** What the vote core takes from the app: the vote network source, the user settings and the dispatchers. */
class VoteCoreComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val coreNetworkCoreApi: NetworkComponent,
    private val settingsCoreApi: SettingsComponent,
) : FeatureVoteCoreComponent {
    override fun getCoroutineDispatchers() = commonUtilsApi.dispatchers
    override fun getUserSettings() = settingsCoreApi.userSettings
    override fun getNetworkSource() = coreNetworkCoreApi.provideVoteResultSource()
}
