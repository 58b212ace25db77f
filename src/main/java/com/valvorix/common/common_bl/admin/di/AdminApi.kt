package com.valvorix.common.common_bl.admin.di

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ContentVoteSource

/** What the admin component takes from the app: the moderation network source and the result handler. */
interface AdminApi {
    fun getAdminNetworkSource(): ContentVoteSource
    fun getResultHandler(): ResultHandler
}
