/*
 * Provides the TournamentsBlComponent by sending an AppComponent, a SettingsComponent and a
 * NetworkComponent to the module's provideTournamentsComponent. The factory holds the module and
 * three providers. get() resolves the providers left to right and calls the static
 * provideTournaments, which turns a null module result into a NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.tournaments.di.TournamentsBlComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentsComponentFactory implements Factory {
  private final ApplicationModule module;

  private final Provider appComponentProvider;

  private final Provider settingsProvider;

  private final Provider networkComponentProvider;

  public TournamentsComponentFactory(ApplicationModule module,
      Provider appComponentProvider, Provider settingsProvider,
      Provider networkComponentProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
    this.settingsProvider = settingsProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  /**
   * Argument order matches the constructor. Because the providers are raw types, a swap is caught
   * only by the casts in get().
   */
  public static TournamentsComponentFactory create(ApplicationModule module,
      Provider appComponentProvider, Provider settingsProvider,
      Provider networkComponentProvider) {
    return new TournamentsComponentFactory(module, appComponentProvider, settingsProvider, networkComponentProvider);
  }

  public static TournamentsBlComponent provideTournaments(ApplicationModule instance,
      AppComponent appComponent, SettingsComponent settings, NetworkComponent network) {
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentsComponent(appComponent, settings, network));
  }

  @Override
  public TournamentsBlComponent get() {
    // Resolves all three providers on each call and builds through the module again.
    return provideTournaments(module, (AppComponent) appComponentProvider.get(), (SettingsComponent) settingsProvider.get(), (NetworkComponent) networkComponentProvider.get());
  }
}
