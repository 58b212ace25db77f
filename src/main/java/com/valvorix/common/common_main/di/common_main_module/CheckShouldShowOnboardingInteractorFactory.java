/*
 * Builds a CheckShouldShowOnboardingInteractor through
 * CommonMainModule.provideCheckShouldShowOnboardingInteractor. Its inputs are a
 * ClearSettingsInteractor, a RemoteConfigSource and a
 * GetLocalOnboardingActivationCounterInteractor. The providers are stored at construction and
 * asked only inside get(), so building the factory creates none of them.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_bl.settings.domain.ClearSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.GetLocalOnboardingActivationCounterInteractor;
import com.valvorix.common.common_main.domain.interactor.CheckShouldShowOnboardingInteractor;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CheckShouldShowOnboardingInteractorFactory implements Factory<CheckShouldShowOnboardingInteractor> {
  private final CommonMainModule component;

  /**
   * Yields a ClearSettingsInteractor; the type argument, not the field name, decides what is
   * supplied.
   */
  private final Provider<ClearSettingsInteractor> settingsProvider;

  private final Provider<RemoteConfigSource> remoteSettingsProvider;

  /**
   * Yields the GetLocalOnboardingActivationCounterInteractor that is passed third to the module.
   */
  private final Provider<GetLocalOnboardingActivationCounterInteractor> settingsStoreProvider;

  public CheckShouldShowOnboardingInteractorFactory(CommonMainModule component,
      Provider<ClearSettingsInteractor> settingsProvider,
      Provider<RemoteConfigSource> remoteSettingsProvider,
      Provider<GetLocalOnboardingActivationCounterInteractor> settingsStoreProvider) {
    this.component = component;
    this.settingsProvider = settingsProvider;
    this.remoteSettingsProvider = remoteSettingsProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  public static CheckShouldShowOnboardingInteractorFactory create(CommonMainModule component,
      Provider<ClearSettingsInteractor> settingsProvider,
      Provider<RemoteConfigSource> remoteSettingsProvider,
      Provider<GetLocalOnboardingActivationCounterInteractor> settingsStoreProvider) {
    return new CheckShouldShowOnboardingInteractorFactory(component, settingsProvider, remoteSettingsProvider, settingsStoreProvider);
  }

  /**
   * Passes the inputs in the module method's order: clear-settings interactor, remote config,
   * activation counter. The module's result goes through Preconditions.checkNotNullFromProvides.
   */
  public static CheckShouldShowOnboardingInteractor provideRemoteSettingsInteractor(
      CommonMainModule instance, ClearSettingsInteractor settings,
      RemoteConfigSource remoteSettings,
      GetLocalOnboardingActivationCounterInteractor settingsStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckShouldShowOnboardingInteractor(settings, remoteSettings, settingsStore));
  }

  @Override
  public CheckShouldShowOnboardingInteractor get() {
    return provideRemoteSettingsInteractor(component, settingsProvider.get(), remoteSettingsProvider.get(), settingsStoreProvider.get());
  }
}
