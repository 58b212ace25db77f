package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.comments.di.CommentsDependencies
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_network.di.NetworkComponent

/** What the comments business logic takes from the app: the result handler and the comments network source. */
class CommentsComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val networkCoreApi: NetworkComponent,
) : CommentsDependencies {
    override fun getResultHandler() = commonUtilsApi.resultHandler
    override fun getCommentsNetworkSource() = networkCoreApi.provideCommentsFeedSource()
}
