/*
 * Changes a content item's notification subscription and records the outcome. updateSubscription
 * runs on the background dispatcher and stops early when the stored user token is empty; otherwise
 * it asks the repository. It then maps the answer to a ContentSubscriptionResult, logs that
 * through publishSubscriptionResult and returns the original Result2 unchanged.
 */
package com.valvorix.core.core_content_subscriptions.domain.interactor

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.content_subscriptions.ContentSubscriptionResult
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_content_subscriptions.domain.repository.ContentSubscriptionsRepository
import com.valvorix.core.core_network.source.PushSettingsSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import kotlinx.coroutines.withContext

/** Subscriptions belong to the signed-in user: without a stored token the server is not asked. */
internal class ContentSubscriptionManagerImpl(
    private val contentSubscriptionsRepository: ContentSubscriptionsRepository,
    private val userDataLocalSource: UserDataLocalSource,
    private val appScopeProvider: MainDispatchers,
    private val pushSettingsNetworkSource: PushSettingsSource,
    private val dispatcherProvider: CoroutineDispatchers,
) : ContentSubscriptionManager {

    override fun publishSubscriptionResult(
        contentId: String,
        contentType: ContentType,
        contentName: String,
        result: ContentSubscriptionResult,
    ) {
        // Publishing is only a log line; nothing here receives the result.
        Logger.logInfo("Content subscription $contentType $contentId $contentName: $result")
    }

    override suspend fun updateSubscription(
        contentId: String,
        contentType: ContentType,
        subscribe: Boolean,
        contentName: String,
    ): Result2<Boolean> = withContext(dispatcherProvider.background) {
        val result = if (userDataLocalSource.getUserToken().isEmpty()) {
            Result2.Error(NotAuthException("updateSubscription"))
        } else {
            contentSubscriptionsRepository.isSubscribed(contentId, contentType, subscribe)
        }
        // Example: Success(true) maps to SUBSCRIBED and Success(false) maps to UNSUBSCRIBED. The
        // not-signed-in error, or any repository error, maps to ERROR.
        val outcome = when (result) {
            is Result2.Success -> if (result.data) ContentSubscriptionResult.SUBSCRIBED else ContentSubscriptionResult.UNSUBSCRIBED
            is Result2.Error -> ContentSubscriptionResult.ERROR
        }
        // The outcome is published for failures as well, before the result goes back to the
        // caller.
        publishSubscriptionResult(contentId, contentType, contentName, outcome)
        result
    }
}
