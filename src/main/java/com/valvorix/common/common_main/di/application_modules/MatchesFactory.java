/*
 * Creates MatchesDependencies from the AppComponent, SettingsComponent, NetworkComponent and
 * DatabaseExposedApi bindings by delegating to ApplicationModule.provideMatchesComponent. The
 * factory holds only the module and the four providers. Each get() resolves them and asks the
 * module for a new result, and a null result is rejected.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.matches.di.MatchesDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_database.di.DatabaseExposedApi;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchesFactory implements Factory<MatchesDependencies> {
  private final ApplicationModule module;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<SettingsComponent> settingsProvider;

  private final Provider<NetworkComponent> networkProvider;

  private final Provider<DatabaseExposedApi> databaseProvider;

  /**
   * Stores the providers without calling them, so resolving the dependencies waits until get().
   */
  public MatchesFactory(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<SettingsComponent> settingsProvider, Provider<NetworkComponent> networkProvider,
      Provider<DatabaseExposedApi> databaseProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MatchesFactory create(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<SettingsComponent> settingsProvider, Provider<NetworkComponent> networkProvider,
      Provider<DatabaseExposedApi> databaseProvider) {
    return new MatchesFactory(module, utilsProvider, settingsProvider, networkProvider, databaseProvider);
  }

  public static MatchesDependencies provideMatches(ApplicationModule instance, AppComponent utils,
      SettingsComponent settings, NetworkComponent network, DatabaseExposedApi database) {
    return Preconditions.checkNotNullFromProvides(instance.provideMatchesComponent(utils, settings, network, database));
  }

  @Override
  public MatchesDependencies get() {
    // Providers are called in the order utils, settings, network, database. If the database
    // provider throws, the first three have already been resolved, but the module method is not
    // reached.
    return provideMatches(module, utilsProvider.get(), settingsProvider.get(), networkProvider.get(), databaseProvider.get());
  }
}
