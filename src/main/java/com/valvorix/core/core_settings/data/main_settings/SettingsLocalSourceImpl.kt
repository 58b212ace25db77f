/*
 * Stores the app's preferences, one-time flags, hint counters and session data in a DataStore of
 * Settings, and exposes each one as a suspend getter and setter. Getters read one snapshot with
 * data.first() and fall back to false, 0 or an empty string when the snapshot or the field is
 * null. Setters hand a transform to updateData, either as a lambda or as a function value built by
 * a helper, so every write is an atomic read-modify-write on the persisted Settings. The DataStore
 * is the only shared state, and the class holds no copy of the values. getLocaleCode can start a
 * background write through the io scope, and getDeviceId creates its value on first use.
 */
package com.valvorix.core.core_settings.data.main_settings

import androidx.datastore.core.DataStore
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_models.domain.settings.findLanguageValue
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.core.core_settings.Settings
import com.valvorix.core.core_settings.data.ext.toBoolean
import com.valvorix.core.core_settings.domain.models.AppStartupModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Internal implementation of SettingsLocalSource, built from the settings DataStore, a language
 * source for the default and current languages, and a MainDispatchers whose io scope runs
 * fire-and-forget writes.
 */
internal class SettingsLocalSourceImpl(
    private val settingsDataStore: DataStore<Settings>,
    private val languagesProvider: LanguageRepository,
    private val appScopeProvider: MainDispatchers,
) : SettingsLocalSource {

    /**
     * The first emission of data is the current persisted value, so each call reads fresh state
     * and nothing is cached between calls.
     */
    override suspend fun isDarkMode(): Boolean = settingsDataStore.data.first()?.darkMode ?: false

    override suspend fun setDarkMode(value: Boolean) {
        // updateData passes the latest Settings to the transform and persists the result. The new
        // value is visible to later reads only after this call returns.
        settingsDataStore.updateData { it.withDarkMode(value) }
    }

    override suspend fun isAppColorThemeChanged(): Boolean =
        settingsDataStore.data.first()?.appColorThemeChanged ?: false

    override suspend fun setAppColorThemeChanged() {
        settingsDataStore.updateData { it.withAppColorThemeChanged() }
    }

    override suspend fun getPlayerMatchStatsHintDismissed(): Boolean =
        settingsDataStore.data.first()?.playerMatchStatsHintDismissed ?: false

    override suspend fun setPlayerMatchStatsHintDismissed(value: Boolean) {
        // The update helper takes the new value and the current Settings, and returns the Settings
        // to persist.
        settingsDataStore.updateData { setPlayerMatchStatsHintDismissedUpdate(value, it) }
    }

    override suspend fun getPlayerMatchStatsHintShownCount(): Int =
        settingsDataStore.data.first()?.playerMatchStatsHintCount ?: 0

    override suspend fun setPlayerMatchStatsHintShownCount(value: Int) {
        settingsDataStore.updateData { setPlayerMatchStatsHintShownCountUpdate(value, it) }
    }

    override suspend fun getSuspendedPlayerHintDismissed(): Boolean =
        settingsDataStore.data.first()?.playerSuspendedHintDismissed ?: false

    override suspend fun setSuspendedPlayerHintDismissed(value: Boolean) {
        // A prebuilt transform is passed straight to updateData instead of a lambda. The helper is
        // called once here, with the value fixed, before updateData runs it.
        settingsDataStore.updateData(suspendedPlayerHintDismissedUpdate(value))
    }

    override suspend fun getMatchCenterSwipeMenuHintShownFlag(): Boolean =
        settingsDataStore.data.first()?.matchCenterSwipeHintShown ?: false

    override suspend fun setMatchCenterSwipeMenuHintShownFlag(value: Boolean) {
        settingsDataStore.updateData { setMatchCenterSwipeMenuHintShownFlagUpdate(value, it) }
    }

    // Without a stored language the current one is used and saved in the background.
    override suspend fun getLocaleCode(): String {
        // The stored value is used only if it is non-empty and findLanguageValue, given the
        // default language, returns a result. For example, an empty stored value becomes null
        // through takeIf and falls through to the current language. The save is launched on the io
        // scope and not awaited, so the code returns at once, and a read that follows soon after
        // may still see nothing stored and launch the save again.
        return settingsDataStore.data.first()?.language?.value?.takeIf { it.isNotEmpty() }
            ?.let { it.findLanguageValue(languagesProvider.getDefaultLanguage().value) }?.languageCode
            ?: languagesProvider.getCurrentLanguage().also { language ->
                appScopeProvider.io.launch { setLocaleCode(language.value) }
            }.value.languageCode
    }

    override suspend fun setLocaleCode(value: LanguageValue) {
        // The LanguageValue is passed whole to the helper, whereas getLocaleCode returns only its
        // languageCode.
        settingsDataStore.updateData { it.withLocaleCode(value) }
    }

    override suspend fun getLatestUpdateAttemptAppVersionCode(): Int =
        settingsDataStore.data.first()?.userProfile?.latestUpdateAttemptAppVersionCode ?: 0

    override suspend fun setLatestUpdateAttemptAppVersionCode(value: Int) {
        settingsDataStore.updateData { it.withLatestUpdateAttemptAppVersionCode(value) }
    }

    override suspend fun isInAppRateUsRequested(): Boolean =
        settingsDataStore.data.first()?.userProfile?.rateUsRequested ?: false

    override suspend fun setInAppRateUsRequested() {
        settingsDataStore.updateData { it.withInAppRateUsRequested() }
    }

    override suspend fun getRateUsBannerClosedSessionNumber(): Int =
        settingsDataStore.data.first()?.userProfile?.rateUsBannerClosedSessionNumber ?: 0

    override suspend fun setRateUsBannerClosedSessionNumber(value: Int) {
        // This is a session number, not a flag. It defaults to 0 when nothing is stored, and
        // setting it replaces the stored number.
        settingsDataStore.updateData { setRateUsBannerClosedSessionNumberUpdate(value, it) }
    }

    override suspend fun isNotificationPermissionRequested(): Boolean =
        settingsDataStore.data.first()?.notificationPermissionRequested ?: false

    override suspend fun setNotificationPermissionRequested() {
        settingsDataStore.updateData { setNotificationPermissionRequestedUpdate(it) }
    }

    override suspend fun isSubscriptionCancelFeedbackShown(): Boolean =
        settingsDataStore.data.first()?.subscriptionCancelFeedbackShown ?: false

    override suspend fun setSubscriptionCancelFeedbackShown() {
        settingsDataStore.updateData(subscriptionCancelFeedbackShownUpdate())
    }

    override suspend fun setStartupData(appStartupModel: AppStartupModel) {
        // The whole AppStartupModel goes to one helper, so all its fields are written in a single
        // atomic update.
        settingsDataStore.updateData(startupDataUpdate(appStartupModel))
    }

    override suspend fun loadStartupData(): AppStartupModel {
        // A single snapshot is read, so every field of the model comes from the same stored state.
        val settings = settingsDataStore.data.first()
        return if (settings != null) {
            // The sessionNumber is the stored number plus one, so a stored 4 loads as 5. Whatever
            // persists the new number is outside this method.
            AppStartupModel(
                languagePopupShown = settings.languagePopupShowed,
                appColorThemeChanged = settings.appColorThemeChanged,
                isAfterAppSupportedSession = settings.userProfile.userAfterAppSupportedSessionCounter,
                sessionNumber = settings.userProfile.sessionNumber + 1,
            )
        } else {
            // Without a snapshot, every flag is false and sessionNumber is 0, not 1 as the other
            // branch would give for a stored 0.
            AppStartupModel(
                languagePopupShown = false,
                appColorThemeChanged = false,
                isAfterAppSupportedSession = false,
                sessionNumber = 0,
            )
        }
    }

    override suspend fun getLogServerIsEnabledFlag(): Boolean =
        settingsDataStore.data.first()?.logServerEnabled ?: false

    override suspend fun setLogServerIsEnabledFlag(value: Boolean) {
        settingsDataStore.updateData { setLogServerIsEnabledFlagUpdate(value, it) }
    }

    override suspend fun getNetworkMonitorIsEnabledFlag(): Boolean =
        settingsDataStore.data.first()?.networkMonitorEnabled ?: false

    override suspend fun setNetworkMonitorIsEnabledFlag(value: Boolean) {
        settingsDataStore.updateData { setNetworkMonitorIsEnabledFlagUpdate(value, it) }
    }

    override suspend fun getOnboardingShownFlag(): Boolean =
        settingsDataStore.data.first()?.onboardingShown ?: false

    override suspend fun setOnboardingShownFlag(value: Boolean) {
        settingsDataStore.updateData { setOnboardingShownFlagUpdate(value, it) }
    }

    override suspend fun getOnboardingActivationCounter(): Int =
        settingsDataStore.data.first()?.onboardingActivationCounter ?: 0

    override suspend fun setOnboardingActivationCounter(value: Int) {
        settingsDataStore.updateData { setOnboardingActivationCounterUpdate(value, it) }
    }

    override suspend fun getTableHintCounter(): Int = settingsDataStore.data.first()?.tableHintCounter ?: 0

    override suspend fun setTableHintCounter(value: Int) {
        settingsDataStore.updateData(tableHintCounterUpdate(value))
    }

    override suspend fun getLastShowFBDeprecationDate(): String {
        // An empty string stands for "never shown", and callers must handle it before treating the
        // value as a date.
        return settingsDataStore.data.first()?.lastShowFbDeprecationDate ?: ""
    }

    override suspend fun setLastShowFBDeprecationDate(value: String) {
        settingsDataStore.updateData { it.withLastShowFbDeprecationDate(value) }
    }

    // Generates and stores a new device id when none is saved yet.
    override suspend fun getDeviceId(): String {
        // A null or empty stored id counts as missing.
        return settingsDataStore.data.first()?.deviceId?.takeIf { it.isNotEmpty() } ?: run {
            // A random UUID string is 36 characters, so take(100) keeps it whole. The transform
            // checks the id again inside updateData, so if two callers race, the id saved first
            // wins and both return it. The fresh id is returned only if the saved field is still
            // empty after the update.
            UUID.randomUUID().toString().take(100).let { newDeviceId ->
                settingsDataStore.updateData { current ->
                    if (current.deviceId.isNullOrEmpty()) current.withDeviceId(newDeviceId) else current
                }.deviceId?.takeIf { it.isNotEmpty() } ?: newDeviceId
            }
        }
    }

    override suspend fun getFakePremiumEnabled(): Boolean =
        settingsDataStore.data.first()?.fakePremiumEnabled ?: false

    override suspend fun setFakePremiumEnabled(value: Boolean) {
        settingsDataStore.updateData { it.withFakePremiumEnabled(value) }
    }

    override suspend fun getRealTrialSubscriptionSentStatus(): Boolean =
        settingsDataStore.data.first()?.realTrialSubscriptionStatusSent ?: false

    override suspend fun setRealTrialSubscriptionSentStatus(value: Boolean) {
        settingsDataStore.updateData { setRealTrialSubscriptionSentStatusUpdate(value, it) }
    }

    /**
     * This returns true when no push settings or flag value is stored, so the description shows
     * until it is turned off.
     */
    override suspend fun isNeedShowMatchNotificationsDescription(): Boolean =
        settingsDataStore.data.first()?.pushSettings?.showMatchSubscriptionDescription?.toBoolean() ?: true

    /**
     * This is one-way: no setter here turns the description back on.
     */
    override suspend fun setDontShowMatchNotificationsDescription() {
        settingsDataStore.updateData { it.withMatchNotificationsDescriptionHidden() }
    }

    override suspend fun getFirebaseTestAppEnabled(): Boolean =
        settingsDataStore.data.first()?.firebaseTestAppEnabled ?: false

    override suspend fun setFirebaseTestAppEnabled(value: Boolean) {
        settingsDataStore.updateData { it.withFirebaseTestAppEnabled(value) }
    }

    override suspend fun setRegularSessionFlag(value: Boolean) {
        // The setter builds its transform through a helper, while the getter below reads the same
        // regularSession field with a default of false.
        settingsDataStore.updateData(regularSessionFlagUpdate(value))
    }

    override suspend fun getRegularSessionFlag(): Boolean =
        settingsDataStore.data.first()?.regularSession ?: false

    /**
     * Reads and writes replace the whole count. Incrementing is up to the caller, who reads, adds,
     * then sets, and that sequence is not atomic across the two calls.
     */
    override suspend fun getMatchCenterAllSessionCount(): Int =
        settingsDataStore.data.first()?.matchCenterSessionCount ?: 0

    override suspend fun setMatchCenterAllSessionCount(value: Int) {
        settingsDataStore.updateData { setMatchCenterAllSessionCountUpdate(value, it) }
    }

    private companion object
}
