package com.valvorix.common.common_bl.comments.di

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.CommentsFeedSource

/** What the comments component takes from the app: the comments network source. */
interface CommentsDependencies {
    fun getResultHandler(): ResultHandler
    fun getCommentsNetworkSource(): CommentsFeedSource
}
