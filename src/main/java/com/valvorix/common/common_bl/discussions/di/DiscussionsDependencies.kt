package com.valvorix.common.common_bl.discussions.di

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.LiveSource

/** What the discussions component takes from the app: the discussions network source. */
interface DiscussionsDependencies {
    fun getDiscussionsNetworkSource(): LiveSource
    fun getResultHandler(): ResultHandler
}
