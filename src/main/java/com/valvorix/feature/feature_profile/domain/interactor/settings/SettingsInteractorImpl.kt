/*
 * Reads and writes profile settings through SettingsRepository, with every setter switched to the
 * background dispatcher. The match-events toggle can also publish an unsubscribed result for match
 * content to ContentSubscriptionManager. Each setter except changeLanguage returns the repository
 * result unchanged.
 */
package com.valvorix.feature.feature_profile.domain.interactor.settings

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.content_subscriptions.ContentSubscriptionResult
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.feature.feature_profile.domain.repository.SettingsRepository
import kotlinx.coroutines.withContext

class SettingsInteractorImpl(
    private val settingsRepository: SettingsRepository,
    private val dispatcherProvider: CoroutineDispatchers,
    private val contentSubscriptionManager: ContentSubscriptionManager,
) : SettingsInteractor {

    /**
     * Not wrapped in withContext, so the repository call runs on the caller's dispatcher.
     */
    override suspend fun loadSettings() = settingsRepository.loadSettings()

    override suspend fun changeLanguage(languageValue: LanguageValue) {
        // The repository's return value is discarded here, so this setter returns only Unit.
        withContext(dispatcherProvider.background) {
            settingsRepository.changeLanguage(languageValue)
        }
    }

    /**
     * Writes the flag via setNewsPushNotificationsEnabled and returns that call's result.
     */
    override suspend fun setPrivateProfile(state: Boolean) = withContext(dispatcherProvider.background) {
        settingsRepository.setNewsPushNotificationsEnabled(state)
    }

    override suspend fun setEmailNotifications(state: Boolean) = withContext(dispatcherProvider.background) {
        settingsRepository.setSocialNotificationsEnabled(state)
    }

    override suspend fun setCommentsNotifications(state: Boolean) = withContext(dispatcherProvider.background) {
        // Publishing happens only after a successful write with state false, and enabling
        // publishes nothing. An Error is logged and still returned: with state false and an Error,
        // the unsubscribe is skipped.
        val matchEventsNotificationResult = settingsRepository.setMatchEventsNotificationsEnabled(state)
        if (matchEventsNotificationResult is Result2.Error) {
            Logger.log(matchEventsNotificationResult.error)
        } else if (!state) {
            // Match notifications were turned off: drop the match content subscriptions too
            contentSubscriptionManager.publishSubscriptionResult(
                contentType = ContentType.MATCH,
                result = ContentSubscriptionResult.UNSUBSCRIBED,
            )
        }
        matchEventsNotificationResult
    }
}
