/*
 * Builds the settings domain layer for Dagger. Most providers turn a SettingsRepository into one
 * domain interface backed by a class from the data package. A few instead take, or also take,
 * RemoteConfigSource, ResultHandler or DateUtils. Local sources flow into SettingsRepositoryImpl,
 * and the graph passes that repository to the other providers, while the Facebook auth check reads
 * remote config alone. Dagger keys each binding by its return type, so the interface a method
 * returns decides where the object is injected, not the method's name. No provider carries a scope
 * annotation, so Dagger calls it again for every injection.
 */
package com.valvorix.common.common_bl.settings.di

import com.valvorix.common.common_bl.settings.data.CheckShouldShowFacebookAuthInteractorImpl
import com.valvorix.common.common_bl.settings.data.CheckShouldShowSuspendedHintInteractorImpl
import com.valvorix.common.common_bl.settings.data.CheckShouldShowTableHintInteractorImpl
import com.valvorix.common.common_bl.settings.data.SaveOnboardingIsShownInteractorImpl
import com.valvorix.common.common_bl.settings.data.SaveTableHintIsShownInteractorImpl
import com.valvorix.common.common_bl.settings.data.SettingsRepositoryImpl
import com.valvorix.common.common_bl.settings.data.ShouldIgnoreFacebookDeprecationInteractorImpl
import com.valvorix.common.common_bl.settings.data.UpdateOnboardingActivationCounterInteractorImpl
import com.valvorix.common.common_bl.settings.data.FetchSettingsInteractorImpl
import com.valvorix.common.common_bl.settings.data.ReadSettingsFlagInteractorImpl
import com.valvorix.common.common_bl.settings.data.CheckSettingsInteractorImpl
import com.valvorix.common.common_bl.settings.data.LoadSettingsInteractorImpl
import com.valvorix.common.common_bl.settings.data.ReadSettingsCounterInteractorImpl
import com.valvorix.common.common_bl.settings.data.ClearSettingsInteractorImpl
import com.valvorix.common.common_bl.settings.data.ResetSettingsInteractorImpl
import com.valvorix.common.common_bl.settings.data.SaveSettingsFlagInteractorImpl
import com.valvorix.common.common_bl.settings.data.SetSettingsEnabledInteractorImpl
import com.valvorix.common.common_bl.settings.data.ToggleSettingsInteractorImpl
import com.valvorix.common.common_bl.settings.data.UpdateSettingsEnabledInteractorImpl
import com.valvorix.common.common_bl.settings.data.SetOnboardingStepInteractorImpl
import com.valvorix.common.common_bl.settings.data.SetSettingsPendingInteractorImpl
import com.valvorix.common.common_bl.settings.domain.CheckIsFirebaseTestAppEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.CheckLogServerEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.CheckNetworkMonitorEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.GetFakePremiumEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.GetLocalOnboardingActivationCounterInteractor
import com.valvorix.common.common_bl.settings.domain.ClearSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.ProfileSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.NotificationSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SetLogServerEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.SetNetworkMonitorEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsRepository
import com.valvorix.common.common_bl.settings.domain.SettingsDomain
import com.valvorix.common.common_bl.settings.domain.UpdateOnboardingActivationCounterInteractor
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import dagger.Module
import dagger.Provides

/**
 * The class has no fields, so each provider's output depends only on its arguments. Its providers
 * are instance methods, so the component needs an instance of the class, which Dagger can create
 * through the no-argument constructor.
 */
@Module
class SettingsDomainModule {

    /**
     * The repository parameter comes from provideSettingsRepository below. That provider is
     * unscoped, so this interactor gets its own SettingsRepositoryImpl, not one shared with the
     * other interactors.
     */
    @Provides
    fun provideCheckIsFirebaseTestAppEnabledInteractor(settingsRepository: SettingsRepository): CheckIsFirebaseTestAppEnabledInteractor {
        return FetchSettingsInteractorImpl(settingsRepository)
    }

    @Provides
    fun provideCheckLogServerEnabledInteractor(settingsRepository: SettingsRepository): CheckLogServerEnabledInteractor {
        return ReadSettingsFlagInteractorImpl(settingsRepository)
    }

    @Provides
    fun provideCheckNetworkMonitorEnabledInteractor(repository: SettingsRepository): CheckNetworkMonitorEnabledInteractor {
        return CheckSettingsInteractorImpl(repository)
    }

    /**
     * This is the only provider here that takes no repository. It builds its check from remote
     * config and passes the injected ResultHandler along with it.
     */
    @Provides
    fun provideCheckShouldShowFacebookAuthInteractor(
        resultHandler: ResultHandler,
        remoteConfigSource: RemoteConfigSource,
    ): CheckShouldShowFacebookAuthInteractor {
        return CheckShouldShowFacebookAuthInteractorImpl(
            remoteConfigSource = remoteConfigSource,
            resultHandler = resultHandler,
        )
    }

    @Provides
    fun provideCheckShouldShowSuspendedHintInteractor(settingsRepository: SettingsRepository): CheckShouldShowSuspendedHintInteractor {
        return CheckShouldShowSuspendedHintInteractorImpl(settingsRepository)
    }

    @Provides
    fun provideCheckShouldShowTableHintInteractor(settingsRepository: SettingsRepository): CheckShouldShowTableHintInteractor {
        return CheckShouldShowTableHintInteractorImpl(settingsRepository)
    }

    @Provides
    fun provideGetFakePremiumEnabledInteractor(settingsRepository: SettingsRepository): GetFakePremiumEnabledInteractor {
        return LoadSettingsInteractorImpl(settingsRepository)
    }

    @Provides
    fun provideGetLocalOnboardingActivationCounterInteractor(repository: SettingsRepository): GetLocalOnboardingActivationCounterInteractor {
        return ReadSettingsCounterInteractorImpl(repository)
    }

    @Provides
    fun provideClearSettingsInteractor(repository: SettingsRepository): ClearSettingsInteractor {
        return ClearSettingsInteractorImpl(repository)
    }

    @Provides
    fun provideGetPushSettingsInteractor(repository: SettingsRepository): GetPushSettingsInteractor {
        return ResetSettingsInteractorImpl(repository)
    }

    /**
     * This one needs both the local repository and remote config. Its output is also consumed
     * within this module by provideSaveOnboardingIsShownInteractor, so changing its return type or
     * parameters affects that provider too.
     */
    @Provides
    fun provideUpdateOnboardingActivationCounterInteractor(
        repository: SettingsRepository,
        remoteConfigSource: RemoteConfigSource,
    ): UpdateOnboardingActivationCounterInteractor {
        return UpdateOnboardingActivationCounterInteractorImpl(
            settingsRepository = repository,
            remoteConfigSource = remoteConfigSource,
        )
    }

    /**
     * Dagger fills the second parameter by calling
     * provideUpdateOnboardingActivationCounterInteractor above. Saving the onboarding flag
     * therefore builds a fresh counter interactor each time, and that interactor and this one each
     * hold a different repository object.
     */
    @Provides
    fun provideSaveOnboardingIsShownInteractor(
        repository: SettingsRepository,
        updateOnboardingActivationCounterInteractor: UpdateOnboardingActivationCounterInteractor,
    ): SaveOnboardingIsShownInteractor {
        return SaveOnboardingIsShownInteractorImpl(
            settingsRepository = repository,
            updateOnboardingActivationCounterInteractor = updateOnboardingActivationCounterInteractor,
        )
    }

    /**
     * This interactor writes through its own repository object, while
     * provideCheckShouldShowTableHintInteractor reads through another. The read sees this write
     * only if the repository stores it outside the object itself.
     */
    @Provides
    fun provideSaveTableHintIsShownInteractor(settingsRepository: SettingsRepository): SaveTableHintIsShownInteractor {
        return SaveTableHintIsShownInteractorImpl(settingsRepository)
    }

    @Provides
    fun provideProfileSettingsInteractor(settingsRepository: SettingsRepository): ProfileSettingsInteractor {
        return SaveSettingsFlagInteractorImpl(settingsRepository)
    }

    @Provides
    fun provideNotificationSettingsInteractor(settingsRepository: SettingsRepository): NotificationSettingsInteractor {
        return SetSettingsEnabledInteractorImpl(settingsRepository)
    }

    @Provides
    fun provideSetLogServerEnabledInteractor(settingsRepository: SettingsRepository): SetLogServerEnabledInteractor {
        return ToggleSettingsInteractorImpl(settingsRepository)
    }

    @Provides
    fun provideSetNetworkMonitorEnabledInteractor(repository: SettingsRepository): SetNetworkMonitorEnabledInteractor {
        return UpdateSettingsEnabledInteractorImpl(repository)
    }

    @Provides
    fun provideSetNeverShowTableHintInteractor(settingsRepository: SettingsRepository): SetNeverShowTableHintInteractor {
        return SetOnboardingStepInteractorImpl(settingsRepository)
    }

    @Provides
    fun provideSetSettingsPendingInteractor(settingsRepository: SettingsRepository): SetSettingsPendingInteractor {
        return SetSettingsPendingInteractorImpl(settingsRepository)
    }

    /**
     * This is the single binding for SettingsRepository in this module. Its three arguments must
     * be bound elsewhere in the component, or Dagger fails at compile time. Because the method is
     * unscoped, every interactor above receives a separate SettingsRepositoryImpl, so in-memory
     * state held by one is not visible to another.
     */
    @Provides
    fun provideSettingsRepository(
        userDataLocalSource: UserDataLocalSource,
        settingsLocalSource: SettingsLocalSource,
        resultHandler: ResultHandler,
    ): SettingsRepository {
        return SettingsRepositoryImpl(
            userDataLocalSource = userDataLocalSource,
            settingsLocalSource = settingsLocalSource,
            resultHandler = resultHandler,
        )
    }

    /**
     * DateUtils is passed under the constructor name dateFormat. The result is bound as
     * SettingsDomain, so consumers must inject that type to receive it.
     */
    @Provides
    fun provideShouldIgnoreFacebookDeprecationInteractor(
        settingsRepository: SettingsRepository,
        dateFormat: DateUtils,
    ): SettingsDomain {
        return ShouldIgnoreFacebookDeprecationInteractorImpl(
            settingsRepository = settingsRepository,
            dateFormat = dateFormat,
        )
    }
}
