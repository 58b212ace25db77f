package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.best_posts.di.BestPostsBlComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent

/** What the best-posts domain takes from the app: results, the app type and its network source. */
class BestPostsComponentImpl internal constructor(
    private val networkCoreApi: NetworkComponent,
    private val commonUtilsApi: AppComponent,
    private val settingsCoreApi: SettingsComponent,
) : BestPostsBlComponent {
    override fun getResultHandler() = commonUtilsApi.resultHandler
    override fun getAppTypeHolder() = commonUtilsApi.appTypeHolder
    override fun getBestPostsNetworkSource() = networkCoreApi.provideBannerSource()
}
