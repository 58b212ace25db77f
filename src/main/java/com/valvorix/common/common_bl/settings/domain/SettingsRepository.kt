/*
 * Every call here is suspend and returns Result2, so callers handle each outcome as a Result2
 * rather than through exceptions raised by this interface. SettingsRepositoryFactory builds the
 * implementation from UserDataLocalSource, SettingsLocalSource and ResultHandler.
 */
package com.valvorix.common.common_bl.settings.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_settings.domain.models.UserPushSettings

/** The app's local settings flags and counters, read and written through the settings stores. */
interface SettingsRepository {
    suspend fun setOnboardingShown(isOnboardingIsShown: Boolean): Result2<Unit>
    suspend fun getOnboardingShown(): Result2<Boolean>
    suspend fun getPushSettings(): Result2<UserPushSettings>
    suspend fun isFirebaseTestAppEnabled(): Result2<Boolean>
    suspend fun setNotificationSettings(enabled: Boolean): Result2<Unit>
    suspend fun isSuspendedHintShown(): Result2<Boolean>
    suspend fun setSettingsPending(dismissed: Boolean): Result2<Unit>
    suspend fun isLogServerEnabled(): Result2<Boolean>
    suspend fun setLogServerEnabled(enabled: Boolean): Result2<Unit>
    suspend fun getFakePremiumEnabled(): Result2<Boolean>
    suspend fun setProfileSettings(enabled: Boolean): Result2<Unit>
    /**
     * The Facebook ignore date is stored and returned as a String; SettingsDomain's factory pairs
     * this repository with DateUtils.
     */
    suspend fun getFacebookIgnoreDate(): Result2<String>
    suspend fun setFacebookIgnoreDate(date: String): Result2<Unit>
    /**
     * The table-hint counter is a plain Int; the caller passes the full new value to the setter,
     * not an increment.
     */
    suspend fun getTableHintActivationCount(): Result2<Int>
    suspend fun setTableHintActivationCount(counter: Int): Result2<Unit>
    suspend fun getLocalOnboardingActivationCounter(): Result2<Int>
    suspend fun setOnboardingCounter(value: Int): Result2<Unit>
    suspend fun isNetworkMonitorEnabled(): Result2<Boolean>
    suspend fun setNetworkMonitorEnabled(enabled: Boolean): Result2<Unit>
}
