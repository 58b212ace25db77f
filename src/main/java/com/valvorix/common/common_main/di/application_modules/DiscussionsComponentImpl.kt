package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.discussions.di.DiscussionsDependencies
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent

/** What the discussions business logic takes from the app: its network source and the result handler. */
class DiscussionsComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val networkCoreApi: NetworkComponent,
) : DiscussionsDependencies {
    override fun getDiscussionsNetworkSource() = networkCoreApi.provideLiveSource()
    override fun getResultHandler() = commonUtilsApi.resultHandler
}
