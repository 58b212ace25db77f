/*
 * Serves the profile settings by reading and writing local settings stores and sending
 * push-notification toggles to a network source. loadSettings starts its reads concurrently on the
 * IO dispatcher and joins them into one ProfileSettings. Each push toggle first makes the network
 * call inside resultHandler.catchingResult and changes the stored flag only when that call
 * succeeds, so a failed request leaves local state as it was. The endpoint URL and push token
 * accessors use the same wrapper and return a Result2.
 */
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
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class SettingsRepositoryImpl(
    private val settingsLocalSource: SettingsLocalSource,
    private val userDataLocalSource: UserDataLocalSource,
    private val pushSettingsNetworkSource: PushSettingsSource,
    private val dispatcherProvider: CoroutineDispatchers,
    private val languagesProvider: LanguageRepository,
    private val networkSettingsLocalSource: NetworkSettingsLocalSource,
    private val resultHandler: ResultHandler,
) : SettingsRepository {

    override suspend fun changeLanguage(value: LanguageValue) {
        settingsLocalSource.setLocaleCode(value)
    }

    /**
     * All three async reads are started before the first await, so they overlap. pushSettings is
     * awaited three times, but a Deferred keeps its value, so the read runs once.
     */
    override suspend fun loadSettings() = withContext(dispatcherProvider.io) {
        val pushSettings = async(dispatcherProvider.io) {
            userDataLocalSource.getPushSettings()
        }
        val darkMode =
            async(dispatcherProvider.io) {
                settingsLocalSource.isDarkMode()
            }
        val language = async(dispatcherProvider.io) {
            val language = settingsLocalSource.getLocaleCode()
            val languages = languagesProvider.getSupportedLanguages()
            // The supported language flagged as selected, or null if none is flagged, is passed to
            // findLanguageValue together with the stored locale code.
            val currentLanguage = languages.find { it.selected }
            language.findLanguageValue(currentLanguage?.value)
        }

        ProfileSettings(
            isNewsNotificationsOn = pushSettings.await().isNewsNotificationsOn,
            language = language.await(),
            isDarkModeEnabled = darkMode.await(),
            isMatchEventsOn = pushSettings.await().isMatchEventsOn,
            isSocialNotificationsOn = pushSettings.await().isSocialNotificationsOn,
        )
    }

    override suspend fun setCustomEnv(endpointUrl: String): Result2<Unit> =
        resultHandler.catchingResult {
            networkSettingsLocalSource.setOverwrittenEndpointUrl(endpointUrl)
        }

    override suspend fun setMatchEventsNotificationsEnabled(state: Boolean) =
        supervisorScope {
            val newsOn = async(dispatcherProvider.io) {
                val userSettings = userDataLocalSource.getPushSettings()
                userSettings.isNewsNotificationsOn
            }

            val result = resultHandler.catchingResult {
                val devicePushToken = userDataLocalSource.getPushToken()
                pushSettingsNetworkSource.setPushMatchesEnabled(
                    devicePushToken = devicePushToken,
                    state = state,
                    isSignedIn = newsOn.await(),
                )
            }
            // The stored match-events flag changes only after a Success, so a failed request keeps
            // the previous local value.
            if (result is Result2.Success) {
                userDataLocalSource.setMatchEventsNotificationsOn(state)
            }

            result
        }

    override suspend fun getCustomEnv(): Result2<String> = resultHandler.catchingResult {
        networkSettingsLocalSource.getEndpointUrl()
    }

    override suspend fun getPushToken(): Result2<String> = resultHandler.catchingResult {
        userDataLocalSource.getPushToken()
    }

    override suspend fun setSocialNotificationsEnabled(state: Boolean) =
        resultHandler.catchingResult {
            val pushToken = userDataLocalSource.getPushToken()
            // These two reads run one after the other here, unlike the concurrent reads in the
            // other toggles.
            val isSignedIn = userDataLocalSource.getPushSettings().isNewsNotificationsOn
            pushSettingsNetworkSource.setPushSocialEnabled(
                devicePushToken = pushToken,
                state = state,
                isSignedIn = isSignedIn,
            )
        }.onSuccessSuspend {
            // The value stored here is the success value returned by setPushSocialEnabled.
            userDataLocalSource.setSocialNotificationsOn(it)
        }.onFailure {
            // A failure is logged, and the same Result2 is still returned to the caller.
            Logger.error(it)
        }

    override suspend fun setNewsPushNotificationsEnabled(state: Boolean) =
        supervisorScope {
            // The token and locale reads start together. Their exceptions surface at await()
            // inside catchingResult below, where supervisorScope lets them be handled there.
            val pushToken = async(dispatcherProvider.io) {
                userDataLocalSource.getPushToken()
            }
            val language = async(dispatcherProvider.io) {
                settingsLocalSource.getLocaleCode()
            }

            val result = resultHandler.catchingResult {
                pushSettingsNetworkSource.setPushEnabled(
                    devicePushToken = pushToken.await(),
                    state = state,
                    language = language.await(),
                )
            }

            // The stored news flag is written only after a Success. On failure it keeps its old
            // value and the failure result is returned.
            if (result is Result2.Success) {
                userDataLocalSource.setNewsNotificationsOn(state)
            }
            result
        }
}
