/*
 * Supplies a SettingsSource by combining the AppComponent, SettingsComponent and
 * RemoteSettingsDependencies bindings through ApplicationModule.provideSettingsComponent. get()
 * resolves all three providers and passes them on through the static provideSettingsRepository,
 * which null-checks the module's return value.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.settings.di.SettingsSource;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsRepositoryFactory implements Factory<SettingsSource> {
  private final ApplicationModule module;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<SettingsComponent> settingsProvider;

  private final Provider<RemoteSettingsDependencies> remoteSettingsProvider;

  /**
   * Stores the providers only. Resolution waits for get(), so remote settings are not touched when
   * this factory is built.
   */
  public SettingsRepositoryFactory(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<SettingsComponent> settingsProvider,
      Provider<RemoteSettingsDependencies> remoteSettingsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
    this.remoteSettingsProvider = remoteSettingsProvider;
  }

  public static SettingsRepositoryFactory create(ApplicationModule module,
      Provider<AppComponent> utilsProvider, Provider<SettingsComponent> settingsProvider,
      Provider<RemoteSettingsDependencies> remoteSettingsProvider) {
    return new SettingsRepositoryFactory(module, utilsProvider, settingsProvider, remoteSettingsProvider);
  }

  public static SettingsSource provideSettingsRepository(ApplicationModule instance,
      AppComponent utils, SettingsComponent settings, RemoteSettingsDependencies remoteSettings) {
    // Delegates to the module's provideSettingsComponent, whose result is returned as the
    // SettingsSource. A null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsComponent(utils, settings, remoteSettings));
  }

  @Override
  public SettingsSource get() {
    // Resolves utils, settings and remote settings, in that order, on each call, with no caching.
    return provideSettingsRepository(module, utilsProvider.get(), settingsProvider.get(), remoteSettingsProvider.get());
  }
}
