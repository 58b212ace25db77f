package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.content_subscriptions.BlogsInfo

/** What BlogsNetworkSourceImpl serves; the network component hands it out under this type. */
interface PushTokenSource {
    suspend fun loadBlogInfo(blogId: String): Result2<BlogsInfo?>
}
