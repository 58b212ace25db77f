/*
 * Supplies the TeamsBlComponent, which the module's provideTeamsComponent builds from an
 * AppComponent, a SettingsComponent and a NetworkComponent. get() asks the three stored providers
 * in that order, casts their values and forwards them through the static provideTeams. Its null
 * check throws NullPointerException on a null module result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.teams.di.TeamsBlComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeamsComponentFactory implements Factory {
  private final ApplicationModule module;

  private final Provider appComponentProvider;

  private final Provider settingsProvider;

  private final Provider networkComponentProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public TeamsComponentFactory(ApplicationModule module, Provider appComponentProvider,
      Provider settingsProvider, Provider networkComponentProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
    this.settingsProvider = settingsProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  public static TeamsComponentFactory create(ApplicationModule module,
      Provider appComponentProvider, Provider settingsProvider, Provider networkComponentProvider) {
    return new TeamsComponentFactory(module, appComponentProvider, settingsProvider, networkComponentProvider);
  }

  public static TeamsBlComponent provideTeams(ApplicationModule instance, AppComponent appComponent,
      SettingsComponent settings, NetworkComponent network) {
    return Preconditions.checkNotNullFromProvides(instance.provideTeamsComponent(appComponent, settings, network));
  }

  @Override
  public TeamsBlComponent get() {
    // No instance is cached here, so every call triggers the providers and the module method
    // again.
    return provideTeams(module, (AppComponent) appComponentProvider.get(), (SettingsComponent) settingsProvider.get(), (NetworkComponent) networkComponentProvider.get());
  }
}
