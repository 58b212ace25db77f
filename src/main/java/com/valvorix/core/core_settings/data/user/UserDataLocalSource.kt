/*
 * Contract for the stored user identity, push token and notification switches; getPushSettings
 * returns the push part as one UserPushSettings.
 */
package com.valvorix.core.core_settings.data.user

import com.valvorix.core.core_settings.domain.models.UserPushSettings

/** The signed-in user's profile and push settings, kept in the settings store. */
interface UserDataLocalSource {
    suspend fun getPushSettings(): UserPushSettings
    suspend fun getUserId(): String
    suspend fun getPushToken(): String
    suspend fun setSocialNotificationsOn(on: Boolean)
    suspend fun setShowSocialNotificationsDescription(show: Boolean)
    suspend fun getShowSocialNotificationsDescription(): Boolean
    suspend fun setPushToken(token: String)
    suspend fun setMatchEventsNotificationsOn(on: Boolean)
    suspend fun setNewsNotificationsOn(on: Boolean)
    suspend fun setLanguageSentToServer(success: Boolean)
    suspend fun getUserToken(): String
    /**
     * Writes id, name, logo and token in one call; the getters here read back only the id and the
     * token.
     */
    suspend fun setUserData(id: String, name: String, logo: String, token: String)
    suspend fun setPushTokenSentToServer(success: Boolean)
}
