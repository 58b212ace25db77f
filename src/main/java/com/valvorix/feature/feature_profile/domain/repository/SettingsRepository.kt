package com.valvorix.feature.feature_profile.domain.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.feature.feature_profile.domain.model.ProfileSettings

/**
 * Settings operations: the app language, the stored screen settings, the three push toggles (each
 * sent to the server first) and the hidden endpoint and push token reads.
 */
interface SettingsRepository {

    suspend fun changeLanguage(value: LanguageValue)

    suspend fun loadSettings(): ProfileSettings

    suspend fun setCustomEnv(endpointUrl: String): Result2<Unit>

    suspend fun setMatchEventsNotificationsEnabled(state: Boolean): Result2<Unit>

    suspend fun getCustomEnv(): Result2<String>

    suspend fun getPushToken(): Result2<String>

    suspend fun setSocialNotificationsEnabled(state: Boolean): Result2<Boolean>

    suspend fun setNewsPushNotificationsEnabled(state: Boolean): Result2<Unit>
}
