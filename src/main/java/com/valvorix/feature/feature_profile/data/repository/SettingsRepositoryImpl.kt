package com.valvorix.feature.feature_profile.data.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_models.domain.settings.findLanguageValue
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.PushSettingsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.model.ProfileSettings
import com.valvorix.feature.feature_profile.domain.repository.SettingsRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class SettingsRepositoryImpl(
    private val settingsLocalSource: SettingsLocalSource,
    private val userDataLocalSource: UserDataLocalSource,
    private val pushSettingsNetworkSource: PushSettingsSource,
    private val dispatcherProvider: CoroutineDispatchers,
    private val languagesProvider: LanguageRepository,
    private val networkSettingsSource: NetworkSettingsLocalSource,
    private val resultHandler: ResultHandler,
) : SettingsRepository {

    override suspend fun setLanguage(value: LanguageValue) {
        settingsLocalSource.setLanguage(value)
    }

    /**
     * The three reads run at the same time. Awaiting pushSettings more than once returns the same
     * result without reading again.
     */
    override suspend fun loadData() = withContext(dispatcherProvider.io) {
        val pushSettings = async(dispatcherProvider.io) {
            userDataLocalSource.getUserSettings()
        }
        val darkMode =
            async(dispatcherProvider.io) {
                settingsLocalSource.isDarkModeEnabled()
            }
        val language = async(dispatcherProvider.io) {
            val language = settingsLocalSource.getLanguage()
            val languages = languagesProvider.getSupportedLanguages()
            // The selected supported language is passed as the fallback. It is null when no
            // language is marked selected.
            val currentLanguage = languages.find { it.selected }
            language.findLanguageValue(currentLanguage?.value)
        }

        ProfileSettings(
            isSignedIn = pushSettings.await().isSignedIn,
            language = language.await(),
            isDarkModeEnabled = darkMode.await(),
            isPremium = pushSettings.await().isPremium,
            isAdsDisabled = pushSettings.await().isAdsDisabled,
        )
    }

    /**
     * runSafe turns a thrown exception into a failure result instead of letting it propagate.
     */
    override suspend fun setOverwrittenEndpointUrl(endpointUrl: String): Result2<Unit> =
        resultHandler.runSafe {
            networkSettingsSource.setOverwrittenEndpointUrl(endpointUrl)
        }

    override suspend fun matchEventsNotificationsEnabledChanged(state: Boolean) =
        coroutineScope {
            // Runs alongside the push token read and is awaited only when the request is built.
            val newsOn = async(dispatcherProvider.io) {
                val userSettings = userDataLocalSource.getUserSettings()
                userSettings.isSignedIn
            }

            val devicePushToken = userDataLocalSource.getPushToken()

            val result = pushSettingsNetworkSource.setPushMatchesEnabled(
                devicePushToken = devicePushToken,
                state = state,
                isSignedIn = newsOn.await(),
            )
            // The local flag changes only after the server accepts the change, so a failed request
            // leaves the stored setting as it was and returns the failure as is.
            if (result is Result2.Success) {
                userDataLocalSource.setMatchEventsNotificationsEnabled(state)
            }

            result
        }

    override suspend fun getEndpointUrl(): Result2<String> = resultHandler.runSafe {
        networkSettingsSource.getEndpointUrl()
    }

    override suspend fun getPushToken(): Result2<String> = resultHandler.runSafe {
        userDataLocalSource.getPushToken()
    }

    override suspend fun socialNotificationsEnabledChanged(state: Boolean) =
        resultHandler.runSafe {
            // Both reads run inside runSafe, so a failure reading the token or user settings also
            // comes back as a failure result and is logged.
            val pushToken = userDataLocalSource.getPushToken()
            val isSignedIn = userDataLocalSource.getUserSettings().isSignedIn
            pushSettingsNetworkSource.setPushSocialEnabled(
                devicePushToken = pushToken,
                state = state,
                isSignedIn = isSignedIn,
            )
        }.onSuccessSuspend {
            // Stores the value returned by the network call, not the requested state.
            userDataLocalSource.setSocialNotificationsEnabled(it)
        }.onFailure {
            Logger.error(it)
        }

    override suspend fun newsPushNotificationsEnabledChanged(state: Boolean) =
        coroutineScope {
            val pushToken = async(dispatcherProvider.io) {
                userDataLocalSource.getPushToken()
            }
            val language = async(dispatcherProvider.io) {
                settingsLocalSource.getLanguage()
            }

            val result = pushSettingsNetworkSource.setPushEnabled(
                devicePushToken = pushToken.await(),
                state = state,
                language = language.await(),
            )

            // Same rule as for match events: the local state is saved only when the server call
            // succeeds.
            if (result is Result2.Success) {
                userDataLocalSource.setNewsPushNotificationsEnabled(state)
            }
            result
        }
}
