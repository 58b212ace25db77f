/*
 * Contract for the app's main persisted settings: suspend getters and setters for UI flags, hint
 * counters, locale, startup and session data, and debug toggles. The settings core's module builds
 * the implementation over the settings DataStore. Every member suspends, so callers must be in a
 * coroutine.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.core.core_settings.domain.models.AppStartupModel

/** The app's main local settings (flags, counters, language, device id), kept in the settings store. */
interface SettingsLocalSource {
    suspend fun isDarkMode(): Boolean
    suspend fun setDarkMode(value: Boolean)
    suspend fun isAppColorThemeChanged(): Boolean
    /**
     * This setter takes no value, so through this interface the flag can only be set, never
     * cleared; the other parameterless setters below work the same way.
     */
    suspend fun setAppColorThemeChanged()
    suspend fun getPlayerMatchStatsHintDismissed(): Boolean
    suspend fun setPlayerMatchStatsHintDismissed(value: Boolean)
    suspend fun getPlayerMatchStatsHintShownCount(): Int
    suspend fun setPlayerMatchStatsHintShownCount(value: Int)
    suspend fun getSuspendedPlayerHintDismissed(): Boolean
    suspend fun setSuspendedPlayerHintDismissed(value: Boolean)
    suspend fun getMatchCenterSwipeMenuHintShownFlag(): Boolean
    suspend fun setMatchCenterSwipeMenuHintShownFlag(value: Boolean)
    /**
     * Reads back a plain code string, while setLocaleCode takes a LanguageValue, so the
     * implementation converts between the two.
     */
    suspend fun getLocaleCode(): String
    suspend fun setLocaleCode(value: LanguageValue)
    suspend fun getLatestUpdateAttemptAppVersionCode(): Int
    suspend fun setLatestUpdateAttemptAppVersionCode(value: Int)
    suspend fun isInAppRateUsRequested(): Boolean
    suspend fun setInAppRateUsRequested()
    suspend fun getRateUsBannerClosedSessionNumber(): Int
    suspend fun setRateUsBannerClosedSessionNumber(value: Int)
    suspend fun isNotificationPermissionRequested(): Boolean
    suspend fun setNotificationPermissionRequested()
    suspend fun isSubscriptionCancelFeedbackShown(): Boolean
    suspend fun setSubscriptionCancelFeedbackShown()
    /**
     * setStartupData and loadStartupData move the four AppStartupModel fields together, so
     * changing one field means loading the model, copying it and saving the whole model back.
     */
    suspend fun setStartupData(appStartupModel: AppStartupModel)
    suspend fun loadStartupData(): AppStartupModel
    suspend fun getLogServerIsEnabledFlag(): Boolean
    suspend fun setLogServerIsEnabledFlag(value: Boolean)
    suspend fun getNetworkMonitorIsEnabledFlag(): Boolean
    suspend fun setNetworkMonitorIsEnabledFlag(value: Boolean)
    suspend fun getOnboardingShownFlag(): Boolean
    suspend fun setOnboardingShownFlag(value: Boolean)
    suspend fun getOnboardingActivationCounter(): Int
    suspend fun setOnboardingActivationCounter(value: Int)
    suspend fun getTableHintCounter(): Int
    suspend fun setTableHintCounter(value: Int)
    suspend fun getLastShowFBDeprecationDate(): String
    suspend fun setLastShowFBDeprecationDate(value: String)
    /**
     * There is no setter for this value here; it comes from the implementation alone.
     */
    suspend fun getDeviceId(): String
    suspend fun getFakePremiumEnabled(): Boolean
    suspend fun setFakePremiumEnabled(value: Boolean)
    suspend fun getRealTrialSubscriptionSentStatus(): Boolean
    suspend fun setRealTrialSubscriptionSentStatus(value: Boolean)
    /**
     * Its only writer here is setDontShowMatchNotificationsDescription, which takes no value.
     */
    suspend fun isNeedShowMatchNotificationsDescription(): Boolean
    suspend fun setDontShowMatchNotificationsDescription()
    suspend fun getFirebaseTestAppEnabled(): Boolean
    suspend fun setFirebaseTestAppEnabled(value: Boolean)
    suspend fun setRegularSessionFlag(value: Boolean)
    suspend fun getRegularSessionFlag(): Boolean
    suspend fun getMatchCenterAllSessionCount(): Int
    suspend fun setMatchCenterAllSessionCount(value: Int)
}
