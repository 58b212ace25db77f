/*
 * Produces the SettingsApi binding from a SettingsSource by delegating to
 * ApplicationApisModule.provideSettingsApi. A null result throws a NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.settings.di.SettingsApi;
import com.valvorix.common.common_bl.settings.di.SettingsSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SettingsFactory implements Factory<SettingsApi> {
  private final ApplicationApisModule module;

  /**
   * SettingsSource is the type that SettingsRepositoryFactory in this package returns.
   */
  private final Provider<SettingsSource> settingsProvider;

  public SettingsFactory(ApplicationApisModule module, Provider<SettingsSource> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static SettingsFactory create(ApplicationApisModule module,
      Provider<SettingsSource> settingsProvider) {
    return new SettingsFactory(module, settingsProvider);
  }

  public static SettingsApi provideSettings(ApplicationApisModule instance,
      SettingsSource settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsApi(settings));
  }

  @Override
  public SettingsApi get() {
    // The source is resolved on every call and the module method runs again; this class keeps no
    // SettingsApi.
    return provideSettings(module, settingsProvider.get());
  }
}
