/*
 * Supplies UserDependencies by passing a NetworkComponent, an AppComponent and a SettingsComponent
 * to the module's provideUserComponent. Here network comes first, ahead of the app component, in
 * the constructor, create and the static method alike, so callers must keep that order. get()
 * resolves the providers on each call. provideUser throws NullPointerException if the module
 * returns null.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.user.di.UserDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserComponentFactory implements Factory {
  private final ApplicationModule module;

  private final Provider networkComponentProvider;

  private final Provider appComponentProvider;

  private final Provider settingsProvider;

  public UserComponentFactory(ApplicationModule module, Provider networkComponentProvider,
      Provider appComponentProvider, Provider settingsProvider) {
    this.module = module;
    this.networkComponentProvider = networkComponentProvider;
    this.appComponentProvider = appComponentProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * All three providers are raw Provider, so a misordered call still compiles. It fails only with
   * ClassCastException when get() runs.
   */
  public static UserComponentFactory create(ApplicationModule module, Provider networkComponentProvider,
      Provider appComponentProvider, Provider settingsProvider) {
    return new UserComponentFactory(module, networkComponentProvider, appComponentProvider, settingsProvider);
  }

  public static UserDependencies provideUser(ApplicationModule instance, NetworkComponent network,
      AppComponent appComponent, SettingsComponent settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserComponent(network, appComponent, settings));
  }

  @Override
  public UserDependencies get() {
    // No result is cached. Each call asks the network, app and settings providers in that order
    // and calls the module again.
    return provideUser(module, (NetworkComponent) networkComponentProvider.get(), (AppComponent) appComponentProvider.get(), (SettingsComponent) settingsProvider.get());
  }
}
