package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.main_feed.di.MainFeedDependencies
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent

/** What the club's main feed domain takes from the app: results, the club feed's network source and the main settings. */
class MainFeedComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val networkCoreApi: NetworkComponent,
    private val settingsCoreApi: SettingsComponent,
) : MainFeedDependencies {
    override val resultHandler get() = commonUtilsApi.resultHandler
    override val mainFeedSource get() = networkCoreApi.provideClubMainFeedSource()
    override val settingsLocalSource get() = settingsCoreApi.mainSettings
}
