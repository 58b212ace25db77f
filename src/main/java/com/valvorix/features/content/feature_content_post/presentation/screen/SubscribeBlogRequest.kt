/*
 * Wraps the blog subscribe call in a cold flow that emits exactly one Result2.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SubscribeBlogRequest(
    private val model: PostViewModel,
    private val blogId: String,
) {
    /**
     * Nothing runs until the flow is collected, and each collection calls changeSubscriptionStatus
     * again with subscribeStatus true.
     */
    fun request(): Flow<Result2> = flow {
        emit(
            model.subscribeInteractor.changeSubscriptionStatus(
                contentId = blogId,
                contentType = ContentType.BLOG,
                subscribeStatus = true,
            )
        )
    }
}
