package com.valvorix.common.common_bl.settings.data

import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

/**
 * Thin adapter over two local stores. Each call goes through resultHandler.runWithResult, so
 * callers get an OperationResult rather than the raw value. Only setOnboardingShownFlag,
 * getPushSettings and getOnboardingShownFlag log failures. Every other failure is returned without
 * logging.
 */
class SettingsRepositoryImpl(
    private val userDataLocalSource: UserDataLocalSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : SettingsRepository {

    override suspend fun setOnboardingShownFlag(shown: Boolean): OperationResult<Unit> =
        resultHandler.runWithResult {
            settingsLocalSource.setOnboardingShownFlag(shown)
        }.onFailure { error -> logSetOnboardingShownError(error) }

    /**
     * Push settings are read from the user data store, not the main settings store that every
     * other method here uses.
     */
    override suspend fun getPushSettings(): OperationResult<Boolean> = resultHandler.runWithResult {
        userDataLocalSource.getPushSettings()
    }.onFailure { error -> logPushSettingsError(error) }

    /**
     * A null value is passed through unchanged and no default is applied at this layer, so callers
     * must handle the unset case. The other nullable getters behave the same way.
     */
    override suspend fun getFirebaseTestAppEnabled(): OperationResult<Boolean?> = resultHandler.runWithResult {
        settingsLocalSource.getFirebaseTestAppEnabled()
    }

    override suspend fun getSuspendedHintDismissed(): OperationResult<Boolean?> = resultHandler.runWithResult {
        settingsLocalSource.getSuspendedHintDismissed()
    }

    override suspend fun setSuspendedHintDismissed(dismissed: Boolean): OperationResult<Unit> = resultHandler.runWithResult {
        settingsLocalSource.setSuspendedHintDismissed(dismissed)
    }

    override suspend fun getLogServerIsEnabledFlag(): OperationResult<Boolean?> = resultHandler.runWithResult {
        settingsLocalSource.getLogServerIsEnabledFlag()
    }

    override suspend fun setFakePremiumEnabled(enabled: Boolean): OperationResult<Unit> = resultHandler.runWithResult {
        settingsLocalSource.setFakePremiumEnabled(enabled)
    }

    override suspend fun getFakePremiumEnabled(): OperationResult<Boolean?> = resultHandler.runWithResult {
        settingsLocalSource.getFakePremiumEnabled()
    }

    override suspend fun setLogServerIsEnabledFlag(enabled: Boolean): OperationResult<Unit> = resultHandler.runWithResult {
        settingsLocalSource.setLogServerIsEnabledFlag(enabled)
    }

    /**
     * Null is forwarded to the store as-is.
     */
    override suspend fun setLastShowFBDeprecationDate(date: String?): OperationResult<Unit> = resultHandler.runWithResult {
        settingsLocalSource.setLastShowFBDeprecationDate(date)
    }

    override suspend fun getTableHintCounter(): OperationResult<Int?> = resultHandler.runWithResult {
        settingsLocalSource.getTableHintCounter()
    }

    override suspend fun setOnboardingActivationCounter(counter: Int): OperationResult<Unit> = resultHandler.runWithResult {
        settingsLocalSource.setOnboardingActivationCounter(counter)
    }

    override suspend fun setNetworkMonitorIsEnabledFlag(enabled: Boolean): OperationResult<Unit> = resultHandler.runWithResult {
        settingsLocalSource.setNetworkMonitorIsEnabledFlag(enabled)
    }

    override suspend fun getLastShowFBDeprecationDate(): OperationResult<String?> = resultHandler.runWithResult {
        settingsLocalSource.getLastShowFBDeprecationDate()
    }

    override suspend fun setFirebaseTestAppEnabled(enabled: Boolean): OperationResult<Unit> = resultHandler.runWithResult {
        settingsLocalSource.setFirebaseTestAppEnabled(enabled)
    }

    override suspend fun setTableHintCounter(counter: Int): OperationResult<Unit> = resultHandler.runWithResult {
        settingsLocalSource.setTableHintCounter(counter)
    }

    override suspend fun getOnboardingActivationCounter(): OperationResult<Int?> = resultHandler.runWithResult {
        settingsLocalSource.getOnboardingActivationCounter()
    }

    override suspend fun getNetworkMonitorIsEnabledFlag(): OperationResult<Boolean?> = resultHandler.runWithResult {
        settingsLocalSource.getNetworkMonitorIsEnabledFlag()
    }

    override suspend fun getOnboardingShownFlag(): OperationResult<Boolean?> = resultHandler.runWithResult {
        settingsLocalSource.getOnboardingShownFlag()
    }.onFailure { error -> logOnboardingShownError(error) }

    /**
     * The three log helpers all call Logger.logError with the same argument. They differ only in
     * name, which keeps each call site distinct.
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
