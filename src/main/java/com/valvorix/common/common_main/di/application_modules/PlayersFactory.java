/*
 * Supplies PlayersDependencies through ApplicationModule.providePlayersComponent, fed by the
 * AppComponent, NetworkComponent and SettingsComponent bindings. get() resolves these providers,
 * then the static providePlayers calls the module and null-checks what it returns.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.players.di.PlayersDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlayersFactory implements Factory<PlayersDependencies> {
  private final ApplicationModule module;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<NetworkComponent> networkProvider;

  private final Provider<SettingsComponent> settingsProvider;

  /**
   * Parameters put network before settings, unlike NewsFactory and PageFactory. The field
   * assignments and get() follow this same order.
   */
  public PlayersFactory(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<NetworkComponent> networkProvider, Provider<SettingsComponent> settingsProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
  }

  public static PlayersFactory create(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<NetworkComponent> networkProvider, Provider<SettingsComponent> settingsProvider) {
    return new PlayersFactory(module, utilsProvider, networkProvider, settingsProvider);
  }

  public static PlayersDependencies providePlayers(ApplicationModule instance, AppComponent utils,
      NetworkComponent network, SettingsComponent settings) {
    // A null module result throws a NullPointerException here, so this binding never hands null to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providePlayersComponent(utils, network, settings));
  }

  @Override
  public PlayersDependencies get() {
    // No result is kept between calls. Each get() resolves all three providers and builds again
    // through the module.
    return providePlayers(module, utilsProvider.get(), networkProvider.get(), settingsProvider.get());
  }
}
