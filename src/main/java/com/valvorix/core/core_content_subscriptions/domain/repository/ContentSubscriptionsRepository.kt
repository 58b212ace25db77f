package com.valvorix.core.core_content_subscriptions.domain.repository

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2

/** Sets the subscription of one piece of content on the server; the result is the state it now has. */
interface ContentSubscriptionsRepository {
    suspend fun isSubscribed(contentId: String, contentType: ContentType, subscribe: Boolean): Result2<Boolean>
}
