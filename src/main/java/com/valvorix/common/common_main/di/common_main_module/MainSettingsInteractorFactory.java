/*
 * Builds a ClearLatestUpdateAttemptAppVersionInteractor by passing a SettingsLocalSource to
 * CommonMainModule.provideLocalSettingsInteractor. The type handed out is fixed by that method's
 * return type and by Factory's type argument, not by the factory or method names.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.domain.interactor.ClearLatestUpdateAttemptAppVersionInteractor;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainSettingsInteractorFactory implements Factory<ClearLatestUpdateAttemptAppVersionInteractor> {
  private final CommonMainModule component;

  private final Provider<SettingsLocalSource> mainSettingsProvider;

  public MainSettingsInteractorFactory(CommonMainModule component,
      Provider<SettingsLocalSource> mainSettingsProvider) {
    this.component = component;
    this.mainSettingsProvider = mainSettingsProvider;
  }

  public static MainSettingsInteractorFactory create(CommonMainModule component,
      Provider<SettingsLocalSource> mainSettingsProvider) {
    return new MainSettingsInteractorFactory(component, mainSettingsProvider);
  }

  /**
   * The SettingsLocalSource is the only input. The module's result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static ClearLatestUpdateAttemptAppVersionInteractor provideMainSettingsInteractor(
      CommonMainModule instance, SettingsLocalSource mainSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainLocalSettingsInteractor(mainSettings));
  }

  @Override
  public ClearLatestUpdateAttemptAppVersionInteractor get() {
    return provideMainSettingsInteractor(component, mainSettingsProvider.get());
  }
}
