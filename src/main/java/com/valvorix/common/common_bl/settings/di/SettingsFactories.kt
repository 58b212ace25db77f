/*
 * Wraps each SettingsDomainModule provider in a static function on its own object. Every function
 * receives the module plus that binding's inputs and returns the module's result unchanged, with
 * no caching, so repeated calls yield whatever the module makes. Sixteen factories need only a
 * SettingsRepository, which SettingsRepositoryFactory builds from the two local stores and the
 * ResultHandler. The onboarding pair, the Facebook auth check and SettingsDomain take extra
 * inputs, so the repository must exist before any interactor factory runs, and the counter
 * interactor must exist before SaveOnboardingIsShownInteractor.
 */
package com.valvorix.common.common_bl.settings.di

import com.valvorix.common.common_bl.settings.domain.*
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

// The factories the settings component calls, one per SettingsDomainModule binding.

object CheckIsFirebaseTestAppEnabledInteractorFactory {
    @JvmStatic
    fun provideCheckIsFirebaseTestAppEnabledInteractor(module: SettingsDomainModule, repository: SettingsRepository): CheckIsFirebaseTestAppEnabledInteractor =
        module.provideCheckIsFirebaseTestAppEnabledInteractor(repository)
}

/**
 * Repository-only factory; the log server check takes no other input.
 */
object CheckLogServerEnabledInteractorFactory {
    @JvmStatic
    fun provideCheckLogServerEnabledInteractor(module: SettingsDomainModule, repository: SettingsRepository): CheckLogServerEnabledInteractor =
        module.provideCheckLogServerEnabledInteractor(repository)
}

object CheckNetworkMonitorEnabledInteractorFactory {
    @JvmStatic
    fun provideCheckNetworkMonitorEnabledInteractor(module: SettingsDomainModule, repository: SettingsRepository): CheckNetworkMonitorEnabledInteractor =
        module.provideCheckNetworkMonitorEnabledInteractor(repository)
}

/**
 * Repository-only factory; the suspended hint check has no separate writer factory in this file.
 */
object CheckShouldShowSuspendedHintInteractorFactory {
    @JvmStatic
    fun provideCheckShouldShowSuspendedHintInteractor(module: SettingsDomainModule, repository: SettingsRepository): CheckShouldShowSuspendedHintInteractor =
        module.provideCheckShouldShowSuspendedHintInteractor(repository)
}

/**
 * Repository-only, like its two table-hint siblings, SaveTableHintIsShown and
 * SetNeverShowTableHint.
 */
object CheckShouldShowTableHintInteractorFactory {
    @JvmStatic
    fun provideCheckShouldShowTableHintInteractor(module: SettingsDomainModule, repository: SettingsRepository): CheckShouldShowTableHintInteractor =
        module.provideCheckShouldShowTableHintInteractor(repository)
}

/**
 * Repository-only; the fake premium flag is read here but no factory in this file writes it.
 */
object GetFakePremiumEnabledInteractorFactory {
    @JvmStatic
    fun provideGetFakePremiumEnabledInteractor(module: SettingsDomainModule, repository: SettingsRepository): GetFakePremiumEnabledInteractor =
        module.provideGetFakePremiumEnabledInteractor(repository)
}

/**
 * Repository-only; this reads the local onboarding counter that the onboarding factories below
 * also work with through the same repository type.
 */
object GetLocalOnboardingActivationCounterInteractorFactory {
    @JvmStatic
    fun provideGetLocalOnboardingActivationCounterInteractor(module: SettingsDomainModule, repository: SettingsRepository): GetLocalOnboardingActivationCounterInteractor =
        module.provideGetLocalOnboardingActivationCounterInteractor(repository)
}

/**
 * Repository-only; the result is a Boolean, unlike the Unit results of the other writers.
 */
object ClearSettingsInteractorFactory {
    @JvmStatic
    fun provideClearSettingsInteractor(module: SettingsDomainModule, repository: SettingsRepository): ClearSettingsInteractor =
        module.provideClearSettingsInteractor(repository)
}

/**
 * Repository-only; yields the interactor that returns UserPushSettings.
 */
object GetPushSettingsInteractorFactory {
    @JvmStatic
    fun provideGetPushSettingsInteractor(module: SettingsDomainModule, repository: SettingsRepository): GetPushSettingsInteractor =
        module.provideGetPushSettingsInteractor(repository)
}

object SaveTableHintIsShownInteractorFactory {
    @JvmStatic
    fun provideSaveTableHintIsShownInteractor(module: SettingsDomainModule, repository: SettingsRepository): SaveTableHintIsShownInteractor =
        module.provideSaveTableHintIsShownInteractor(repository)
}

object ProfileSettingsInteractorFactory {
    @JvmStatic
    fun provideProfileSettingsInteractor(module: SettingsDomainModule, repository: SettingsRepository): ProfileSettingsInteractor =
        module.provideProfileSettingsInteractor(repository)
}

object NotificationSettingsInteractorFactory {
    @JvmStatic
    fun provideNotificationSettingsInteractor(module: SettingsDomainModule, repository: SettingsRepository): NotificationSettingsInteractor =
        module.provideNotificationSettingsInteractor(repository)
}

object SetLogServerEnabledInteractorFactory {
    @JvmStatic
    fun provideSetLogServerEnabledInteractor(module: SettingsDomainModule, repository: SettingsRepository): SetLogServerEnabledInteractor =
        module.provideSetLogServerEnabledInteractor(repository)
}

object SetNetworkMonitorEnabledInteractorFactory {
    @JvmStatic
    fun provideSetNetworkMonitorEnabledInteractor(module: SettingsDomainModule, repository: SettingsRepository): SetNetworkMonitorEnabledInteractor =
        module.provideSetNetworkMonitorEnabledInteractor(repository)
}

object SetNeverShowTableHintInteractorFactory {
    @JvmStatic
    fun provideSetNeverShowTableHintInteractor(module: SettingsDomainModule, repository: SettingsRepository): SetNeverShowTableHintInteractor =
        module.provideSetNeverShowTableHintInteractor(repository)
}

object SetSettingsPendingInteractorFactory {
    @JvmStatic
    fun provideSetSettingsPendingInteractor(module: SettingsDomainModule, repository: SettingsRepository): SetSettingsPendingInteractor =
        module.provideSetSettingsPendingInteractor(repository)
}

/**
 * Builds the SettingsRepository that every repository-taking factory needs. It is the only factory
 * given UserDataLocalSource and SettingsLocalSource directly.
 */
object SettingsRepositoryFactory {
    @JvmStatic
    fun provideSettingsRepository(
        module: SettingsDomainModule,
        userDataLocalSource: UserDataLocalSource,
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler,
    ): SettingsRepository = module.provideSettingsRepository(userDataLocalSource, settingsLocalSource, resultHandler)
}

/**
 * Combines the repository with RemoteConfigSource. The resulting interactor is not exposed by
 * SettingsApi; it is only passed to SaveOnboardingIsShownInteractorFactory.
 */
object UpdateOnboardingActivationCounterInteractorFactory {
    @JvmStatic
    fun provideUpdateOnboardingActivationCounterInteractor(
        module: SettingsDomainModule,
        repository: SettingsRepository,
        remoteConfigSource: RemoteConfigSource,
    ): UpdateOnboardingActivationCounterInteractor = module.provideUpdateOnboardingActivationCounterInteractor(repository, remoteConfigSource)
}

/**
 * Needs an already built UpdateOnboardingActivationCounterInteractor, so that factory must run
 * first.
 */
object SaveOnboardingIsShownInteractorFactory {
    @JvmStatic
    fun provideSaveOnboardingIsShownInteractor(
        module: SettingsDomainModule,
        repository: SettingsRepository,
        updateCounter: UpdateOnboardingActivationCounterInteractor,
    ): SaveOnboardingIsShownInteractor = module.provideSaveOnboardingIsShownInteractor(repository, updateCounter)
}

/**
 * The only factory here that needs no SettingsRepository; it works from ResultHandler and
 * RemoteConfigSource.
 */
object CheckShouldShowFacebookAuthInteractorFactory {
    @JvmStatic
    fun provideCheckShouldShowFacebookAuthInteractor(
        module: SettingsDomainModule,
        resultHandler: ResultHandler,
        remoteConfigSource: RemoteConfigSource,
    ): CheckShouldShowFacebookAuthInteractor = module.provideCheckShouldShowFacebookAuthInteractor(resultHandler, remoteConfigSource)
}

/**
 * The function name and the module method differ: SettingsDomain comes from
 * provideShouldIgnoreFacebookDeprecationInteractor, the only binding fed DateUtils.
 */
object SettingsDomainFactory {
    @JvmStatic
    fun provideSettingsDomain(module: SettingsDomainModule, repository: SettingsRepository, dateUtils: DateUtils): SettingsDomain =
        module.provideShouldIgnoreFacebookDeprecationInteractor(repository, dateUtils)
}
