/*
 * Exposes app settings and the user's push settings as suspend calls that return a Result2 instead
 * of throwing. Every read and write goes to SettingsLocalSource, except getPushSettings, which
 * reads from UserDataLocalSource. The class holds no state beyond the injected sources, so calls
 * need no set order and each value comes straight from its store. Some setters and getters reach
 * the same source key under different names, so a value written by one method is read back by
 * whichever getter calls the matching source method.
 */
package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.core.core_settings.domain.models.UserPushSettings

/**
 * Thin adapter over two local stores. Each call goes through resultHandler.catchingResult, so
 * callers get a Result2 rather than the raw value. Only setOnboardingShown,
 * getPushSettings and getOnboardingShown log failures. Every other failure is returned without
 * logging.
 */
class SettingsRepositoryImpl(
    private val userDataLocalSource: UserDataLocalSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : SettingsRepository {

    /**
     * The Result2 returned by onFailure is the method's value, so a failed write is logged and
     * still reaches the caller.
     */
    override suspend fun setOnboardingShown(isOnboardingIsShown: Boolean): Result2<Unit> =
        resultHandler.catchingResult {
            settingsLocalSource.setOnboardingShownFlag(isOnboardingIsShown)
        }.onFailure { error -> logSetOnboardingShownError(error) }

    /**
     * This is the only method that uses UserDataLocalSource, and its read failures are logged
     * before they are returned.
     */
    override suspend fun getPushSettings(): Result2<UserPushSettings> = resultHandler.catchingResult {
        userDataLocalSource.getPushSettings()
    }.onFailure { error -> logPushSettingsError(error) }

    override suspend fun isFirebaseTestAppEnabled(): Result2<Boolean> = resultHandler.catchingResult {
        settingsLocalSource.getFirebaseTestAppEnabled()
    }

    override suspend fun isSuspendedHintShown(): Result2<Boolean> = resultHandler.catchingResult {
        settingsLocalSource.getSuspendedPlayerHintDismissed()
    }

    /**
     * This writes the suspended-player hint dismissed flag, which isSuspendedHintShown reads back.
     */
    override suspend fun setSettingsPending(dismissed: Boolean): Result2<Unit> = resultHandler.catchingResult {
        settingsLocalSource.setSuspendedPlayerHintDismissed(dismissed)
    }

    override suspend fun isLogServerEnabled(): Result2<Boolean> = resultHandler.catchingResult {
        settingsLocalSource.getLogServerIsEnabledFlag()
    }

    /**
     * This writes the fake premium flag, which getFakePremiumEnabled reads back.
     */
    override suspend fun setProfileSettings(enabled: Boolean): Result2<Unit> = resultHandler.catchingResult {
        settingsLocalSource.setFakePremiumEnabled(enabled)
    }

    override suspend fun getFakePremiumEnabled(): Result2<Boolean> = resultHandler.catchingResult {
        settingsLocalSource.getFakePremiumEnabled()
    }

    override suspend fun setLogServerEnabled(enabled: Boolean): Result2<Unit> = resultHandler.catchingResult {
        settingsLocalSource.setLogServerIsEnabledFlag(enabled)
    }

    /**
     * The date string passes through here unparsed, and getFacebookIgnoreDate returns whatever
     * string the source holds.
     */
    override suspend fun setFacebookIgnoreDate(date: String): Result2<Unit> = resultHandler.catchingResult {
        settingsLocalSource.setLastShowFBDeprecationDate(date)
    }

    /**
     * The count moves between the source and the caller unchanged, and setTableHintActivationCount
     * writes the same value.
     */
    override suspend fun getTableHintActivationCount(): Result2<Int> = resultHandler.catchingResult {
        settingsLocalSource.getTableHintCounter()
    }

    /**
     * This writes the counter that getLocalOnboardingActivationCounter reads back, with no
     * arithmetic at this layer.
     */
    override suspend fun setOnboardingCounter(value: Int): Result2<Unit> = resultHandler.catchingResult {
        settingsLocalSource.setOnboardingActivationCounter(value)
    }

    override suspend fun setNetworkMonitorEnabled(enabled: Boolean): Result2<Unit> = resultHandler.catchingResult {
        settingsLocalSource.setNetworkMonitorIsEnabledFlag(enabled)
    }

    override suspend fun getFacebookIgnoreDate(): Result2<String> = resultHandler.catchingResult {
        settingsLocalSource.getLastShowFBDeprecationDate()
    }

    /**
     * This writes the test-app flag that isFirebaseTestAppEnabled reads back.
     */
    override suspend fun setNotificationSettings(enabled: Boolean): Result2<Unit> = resultHandler.catchingResult {
        settingsLocalSource.setFirebaseTestAppEnabled(enabled)
    }

    override suspend fun setTableHintActivationCount(counter: Int): Result2<Unit> = resultHandler.catchingResult {
        settingsLocalSource.setTableHintCounter(counter)
    }

    override suspend fun getLocalOnboardingActivationCounter(): Result2<Int> = resultHandler.catchingResult {
        settingsLocalSource.getOnboardingActivationCounter()
    }

    override suspend fun isNetworkMonitorEnabled(): Result2<Boolean> = resultHandler.catchingResult {
        settingsLocalSource.getNetworkMonitorIsEnabledFlag()
    }

    /**
     * As in getPushSettings, a failed read is logged and the failed Result2 is still returned to
     * the caller.
     */
    override suspend fun getOnboardingShown(): Result2<Boolean> = resultHandler.catchingResult {
        settingsLocalSource.getOnboardingShownFlag()
    }.onFailure { error -> logOnboardingShownError(error) }

    /**
     * All three log helpers have the same body, sending the throwable to Logger.logError with no
     * added context.
     */
    private fun logOnboardingShownError(error: Throwable) {
        Logger.logError(error)
    }

    private fun logPushSettingsError(error: Throwable) {
        Logger.logError(error)
    }

    private fun logSetOnboardingShownError(error: Throwable) {
        Logger.logError(error)
    }
}
