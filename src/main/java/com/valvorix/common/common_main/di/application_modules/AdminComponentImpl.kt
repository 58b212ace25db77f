package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.admin.di.AdminApi
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent

/** What the moderation business logic takes from the app: the admin network source and the result handler. */
class AdminComponentImpl internal constructor(
    private val networkCoreApi: NetworkComponent,
    private val commonUtilsApi: AppComponent,
) : AdminApi {
    override fun getAdminNetworkSource() = networkCoreApi.provideContentVoteSource()
    override fun getResultHandler() = commonUtilsApi.resultHandler
}
