/*
 * Produces the TableBlComponent by passing an AppComponent, a SettingsComponent and a
 * NetworkComponent to the module's provideTableComponent. The stored providers are resolved only
 * inside get(). The static provideTable throws NullPointerException if the module returns null,
 * rather than passing the null on.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.table.di.TableBlComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TableComponentFactory implements Factory {
  private final ApplicationModule module;

  private final Provider appComponentProvider;

  private final Provider settingsProvider;

  private final Provider networkComponentProvider;

  public TableComponentFactory(ApplicationModule module, Provider appComponentProvider,
      Provider settingsProvider, Provider networkComponentProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
    this.settingsProvider = settingsProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  /**
   * Equivalent to the constructor. The three providers must come in the order app component,
   * settings, network.
   */
  public static TableComponentFactory create(ApplicationModule module,
      Provider appComponentProvider, Provider settingsProvider, Provider networkComponentProvider) {
    return new TableComponentFactory(module, appComponentProvider, settingsProvider, networkComponentProvider);
  }

  public static TableBlComponent provideTable(ApplicationModule instance, AppComponent appComponent,
      SettingsComponent settings, NetworkComponent network) {
    return Preconditions.checkNotNullFromProvides(instance.provideTableComponent(appComponent, settings, network));
  }

  @Override
  public TableBlComponent get() {
    // Each call resolves all three providers anew. A provider of the wrong type fails here with
    // ClassCastException.
    return provideTable(module, (AppComponent) appComponentProvider.get(), (SettingsComponent) settingsProvider.get(), (NetworkComponent) networkComponentProvider.get());
  }
}
