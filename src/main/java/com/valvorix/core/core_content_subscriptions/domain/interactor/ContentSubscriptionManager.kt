package com.valvorix.core.core_content_subscriptions.domain.interactor

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.content_subscriptions.ContentSubscriptionResult

/** Changes a content item's notification subscription and publishes the outcome. */
interface ContentSubscriptionManager {
    fun publishSubscriptionResult(
        contentId: String = "",
        contentType: ContentType,
        contentName: String = "",
        result: ContentSubscriptionResult,
    )

    /** Gives the subscription state the content has after the call. */
    suspend fun updateSubscription(
        contentId: String,
        contentType: ContentType,
        subscribe: Boolean,
        contentName: String = "",
    ): Result2<Boolean>
}
