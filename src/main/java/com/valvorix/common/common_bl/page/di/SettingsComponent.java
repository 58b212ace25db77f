/*
 * Wires the settings feature. A builder collects a SettingsSource and a default
 * SettingsDomainModule, then returns a component that hands out settings interactors through its
 * SettingsComponentBase accessors. Almost every interactor sits on a SettingsRepository that
 * settingsSource() builds from the user data source, main settings and result handler. Two
 * accessors also use the remote config source and one adds date utils. Nothing is cached, so every
 * accessor call rebuilds its repository and interactor.
 */
package com.valvorix.common.common_bl.page.di;

import com.valvorix.common.common_bl.settings.di.CheckIsFirebaseTestAppEnabledInteractorFactory;
import com.valvorix.common.common_bl.settings.di.CheckLogServerEnabledInteractorFactory;
import com.valvorix.common.common_bl.settings.di.CheckNetworkMonitorEnabledInteractorFactory;
import com.valvorix.common.common_bl.settings.di.CheckShouldShowFacebookAuthInteractorFactory;
import com.valvorix.common.common_bl.settings.di.CheckShouldShowSuspendedHintInteractorFactory;
import com.valvorix.common.common_bl.settings.di.CheckShouldShowTableHintInteractorFactory;
import com.valvorix.common.common_bl.settings.di.ClearSettingsInteractorFactory;
import com.valvorix.common.common_bl.settings.di.GetFakePremiumEnabledInteractorFactory;
import com.valvorix.common.common_bl.settings.di.GetLocalOnboardingActivationCounterInteractorFactory;
import com.valvorix.common.common_bl.settings.di.GetPushSettingsInteractorFactory;
import com.valvorix.common.common_bl.settings.di.ProfileSettingsInteractorFactory;
import com.valvorix.common.common_bl.settings.di.SaveOnboardingIsShownInteractorFactory;
import com.valvorix.common.common_bl.settings.di.SetLogServerEnabledInteractorFactory;
import com.valvorix.common.common_bl.settings.di.SetNeverShowTableHintInteractorFactory;
import com.valvorix.common.common_bl.settings.di.UpdateOnboardingActivationCounterInteractorFactory;
import com.valvorix.common.common_bl.settings.di.SaveTableHintIsShownInteractorFactory;
import com.valvorix.common.common_bl.settings.di.NotificationSettingsInteractorFactory;
import com.valvorix.common.common_bl.settings.di.SetNetworkMonitorEnabledInteractorFactory;
import com.valvorix.common.common_bl.settings.di.SetSettingsPendingInteractorFactory;
import com.valvorix.common.common_bl.settings.di.SettingsRepositoryFactory;
import com.valvorix.common.common_bl.settings.di.SettingsDomainFactory;
import com.valvorix.common.common_bl.settings.domain.CheckIsFirebaseTestAppEnabledInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckLogServerEnabledInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckNetworkMonitorEnabledInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor;
import com.valvorix.common.common_bl.settings.domain.ClearSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.GetFakePremiumEnabledInteractor;
import com.valvorix.common.common_bl.settings.domain.GetLocalOnboardingActivationCounterInteractor;
import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.NotificationSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.ProfileSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor;
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor;
import com.valvorix.common.common_bl.settings.domain.SetLogServerEnabledInteractor;
import com.valvorix.common.common_bl.settings.domain.SetNetworkMonitorEnabledInteractor;
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor;
import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor;
import com.valvorix.common.common_bl.settings.domain.SettingsDomain;
import com.valvorix.common.common_bl.settings.domain.SettingsRepository;
import com.valvorix.common.common_bl.settings.domain.UpdateOnboardingActivationCounterInteractor;

import dagger.internal.Preconditions;

public abstract class SettingsComponent {

    /**
     * Each call returns a new, empty builder, so no state passes from one build to another.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Stays null until build() fills in a default, because the builder offers no setter for
         * it.
         */
        private com.valvorix.common.common_bl.settings.di.SettingsDomainModule settingsModule;

        /**
         * Must be set through settingsDependencies(...) before build(), because it supplies every
         * outside value the accessors read.
         */
        private com.valvorix.common.common_bl.settings.di.SettingsSource settingsDependencies;

        public SettingsComponentBase build() {
            if (settingsModule == null) {
                       this.settingsModule = new com.valvorix.common.common_bl.settings.di.SettingsDomainModule();

                   }
            // Throws IllegalStateException if settingsDependencies(...) was never called, since
            // unlike the module this input has no default.
            Preconditions.checkBuilderRequirement(settingsDependencies, com.valvorix.common.common_bl.settings.di.SettingsSource.class);
            return new SettingsComponentImpl(settingsModule, settingsDependencies);
        }

        public Builder settingsDependencies(com.valvorix.common.common_bl.settings.di.SettingsSource settingsDependencies) {
            // Null is rejected at once with NullPointerException, so a bad value fails here
            // instead of later as a missing requirement in build().
            this.settingsDependencies = Preconditions.checkNotNull(settingsDependencies);
            return this;
        }

        /**
         * Private, so SettingsComponent.builder() is the only way to obtain a builder.
         */
        private Builder() {

        }
    }

    /**
     * Holds only the module and the dependencies in two final fields, and every accessor reads
     * just these, so the instance has no other state to keep in step.
     */
    private static final class SettingsComponentImpl extends SettingsComponentBase {
        private final SettingsComponentImpl self = this;

        private final com.valvorix.common.common_bl.settings.di.SettingsDomainModule settingsModule;

        private final com.valvorix.common.common_bl.settings.di.SettingsSource settingsDependencies;

        /**
         * Only build() calls this, after it has defaulted the module and checked the dependencies,
         * so neither field is ever null.
         */
        private SettingsComponentImpl(com.valvorix.common.common_bl.settings.di.SettingsDomainModule settingsModuleParam,
          com.valvorix.common.common_bl.settings.di.SettingsSource settingsDependenciesParam) {

            this.settingsModule = settingsModuleParam;
            this.settingsDependencies = settingsDependenciesParam;

        }

        /**
         * Asks the module for a repository on every call. Each of the three dependencies is
         * checked with checkNotNullFromComponent, so a null from the SettingsSource throws
         * NullPointerException before the module runs.
         */
        private SettingsRepository settingsSource() {
            return SettingsRepositoryFactory.provideSettingsRepository(settingsModule, Preconditions.checkNotNullFromComponent(settingsDependencies.userDataSource()), Preconditions.checkNotNullFromComponent(settingsDependencies.mainSettings()), Preconditions.checkNotNullFromComponent(settingsDependencies.resultHandler()));
        }

        /**
         * Combines a fresh repository with the null-checked remote config source. Inside this
         * class only remoteSettingsSync() calls it.
         */
        private UpdateOnboardingActivationCounterInteractor remoteSettingsRepository() {
            return UpdateOnboardingActivationCounterInteractorFactory.provideUpdateOnboardingActivationCounterInteractor(settingsModule, settingsSource(), Preconditions.checkNotNullFromComponent(settingsDependencies.remoteConfigSource()));
        }

        /**
         * Like the other repository-backed accessors, this calls settingsSource() afresh, so each
         * call asks the module for a new repository before building the interactor.
         */
        @Override
        public SetLogServerEnabledInteractor getSetLogServerEnabledInteractor() {
            return SetLogServerEnabledInteractorFactory.provideSetLogServerEnabledInteractor(settingsModule, settingsSource());
        }

        @Override
        public GetPushSettingsInteractor getGetPushSettingsInteractor() {
            return GetPushSettingsInteractorFactory.provideGetPushSettingsInteractor(settingsModule, settingsSource());
        }

        @Override
        public NotificationSettingsInteractor getNotificationSettingsInteractor() {
            return NotificationSettingsInteractorFactory.provideNotificationSettingsInteractor(settingsModule, settingsSource());
        }

        @Override
        public CheckLogServerEnabledInteractor getCheckLogServerEnabledInteractor() {
            return CheckLogServerEnabledInteractorFactory.provideCheckLogServerEnabledInteractor(settingsModule, settingsSource());
        }

        @Override
        public SaveOnboardingIsShownInteractor getSaveOnboardingIsShownInteractor() {
            // settingsSource() runs twice here: once directly and once inside
            // remoteSettingsRepository(). The interactor and the counter interactor it receives
            // therefore come from separate repository calls.
            return SaveOnboardingIsShownInteractorFactory.provideSaveOnboardingIsShownInteractor(settingsModule, settingsSource(), remoteSettingsRepository());
        }

        @Override
        public CheckShouldShowTableHintInteractor getCheckShouldShowTableHintInteractor() {
            return CheckShouldShowTableHintInteractorFactory.provideCheckShouldShowTableHintInteractor(settingsModule, settingsSource());
        }

        @Override
        public SetNeverShowTableHintInteractor getSetNeverShowTableHintInteractor() {
            return SetNeverShowTableHintInteractorFactory.provideSetNeverShowTableHintInteractor(settingsModule, settingsSource());
        }

        @Override
        public ProfileSettingsInteractor getProfileSettingsInteractor() {
            return ProfileSettingsInteractorFactory.provideProfileSettingsInteractor(settingsModule, settingsSource());
        }

        @Override
        public CheckShouldShowSuspendedHintInteractor getCheckShouldShowSuspendedHintInteractor() {
            return CheckShouldShowSuspendedHintInteractorFactory.provideCheckShouldShowSuspendedHintInteractor(settingsModule, settingsSource());
        }

        @Override
        public SaveTableHintIsShownInteractor getSaveTableHintIsShownInteractor() {
            return SaveTableHintIsShownInteractorFactory.provideSaveTableHintIsShownInteractor(settingsModule, settingsSource());
        }

        @Override
        public ClearSettingsInteractor getClearSettingsInteractor() {
            return ClearSettingsInteractorFactory.provideClearSettingsInteractor(settingsModule, settingsSource());
        }

        @Override
        public CheckNetworkMonitorEnabledInteractor getCheckNetworkMonitorEnabledInteractor() {
            return CheckNetworkMonitorEnabledInteractorFactory.provideCheckNetworkMonitorEnabledInteractor(settingsModule, settingsSource());
        }

        @Override
        public SetSettingsPendingInteractor getSetSettingsPendingInteractor() {
            return SetSettingsPendingInteractorFactory.provideSetSettingsPendingInteractor(settingsModule, settingsSource());
        }

        @Override
        public CheckShouldShowFacebookAuthInteractor getCheckShouldShowFacebookAuthInteractor() {
            // The only accessor that never calls settingsSource(). It takes the result handler and
            // remote config source straight from the dependencies, so userDataSource() and
            // mainSettings() are never read on this path.
            return CheckShouldShowFacebookAuthInteractorFactory.provideCheckShouldShowFacebookAuthInteractor(settingsModule, Preconditions.checkNotNullFromComponent(settingsDependencies.resultHandler()), Preconditions.checkNotNullFromComponent(settingsDependencies.remoteConfigSource()));
        }

        @Override
        public GetLocalOnboardingActivationCounterInteractor getGetLocalOnboardingActivationCounterInteractor() {
            return GetLocalOnboardingActivationCounterInteractorFactory.provideGetLocalOnboardingActivationCounterInteractor(settingsModule, settingsSource());
        }

        @Override
        public SetNetworkMonitorEnabledInteractor getSetNetworkMonitorEnabledInteractor() {
            return SetNetworkMonitorEnabledInteractorFactory.provideSetNetworkMonitorEnabledInteractor(settingsModule, settingsSource());
        }

        @Override
        public GetFakePremiumEnabledInteractor getGetFakePremiumEnabledInteractor() {
            return GetFakePremiumEnabledInteractorFactory.provideGetFakePremiumEnabledInteractor(settingsModule, settingsSource());
        }

        @Override
        public CheckIsFirebaseTestAppEnabledInteractor getCheckIsFirebaseTestAppEnabledInteractor() {
            return CheckIsFirebaseTestAppEnabledInteractorFactory.provideCheckIsFirebaseTestAppEnabledInteractor(settingsModule, settingsSource());
        }

        @Override
        public SettingsDomain getSettingsDomain() {
            // Java evaluates arguments left to right, so the repository is built before
            // dateUtils() is checked. A null date utils value still throws NullPointerException
            // after that work is done.
            return SettingsDomainFactory.provideSettingsDomain(settingsModule, settingsSource(), Preconditions.checkNotNullFromComponent(settingsDependencies.dateUtils()));
        }

    }
}
