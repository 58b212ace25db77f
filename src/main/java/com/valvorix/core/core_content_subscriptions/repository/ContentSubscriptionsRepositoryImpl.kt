/*
 * Sends subscription changes to the notification settings source. It accepts only matches and
 * turns that source's Result into a Result2.
 */
package com.valvorix.core.core_content_subscriptions.repository

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_content_subscriptions.domain.repository.ContentSubscriptionsRepository
import com.valvorix.core.core_network.source.NotificationSettingsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/** Match notifications are the subscriptions the server keeps; the app language goes with them. */
internal class ContentSubscriptionsRepositoryImpl(
    private val subscriptionsNetworkSource: NotificationSettingsSource,
    private val settingsLocalSource: SettingsLocalSource,
) : ContentSubscriptionsRepository {

    override suspend fun isSubscribed(contentId: String, contentType: ContentType, subscribe: Boolean): Result2<Boolean> {
        // Any other content type fails at once with UnsupportedOperationException. It never
        // reaches the network and ends as ERROR in ContentSubscriptionManagerImpl.
        if (contentType != ContentType.MATCH) {
            return Result2.Error(UnsupportedOperationException("No subscriptions for $contentType"))
        }
        // The locale code is read again on each call and sent along. Success carries the server's
        // boolean state, and Error keeps the source's exception.
        return when (val answer = subscriptionsNetworkSource.changeMatchSubscriptionStatus(contentId, subscribe, settingsLocalSource.getLocaleCode())) {
            is Result.Success -> Result2.Success(answer.data)
            is Result.Error -> Result2.Error(answer.error)
        }
    }
}
