/*
 * Supplies TransfersDependencies by handing an AppComponent, a SettingsComponent and a
 * NetworkComponent to the module's provideTransfersComponent. get() is the only place the
 * providers are called. It casts their values and passes them through the static provideTransfers,
 * which throws NullPointerException on a null module result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.transfers.di.TransfersDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TransfersComponentFactory implements Factory {
  private final ApplicationModule module;

  private final Provider appComponentProvider;

  private final Provider settingsProvider;

  private final Provider networkComponentProvider;

  public TransfersComponentFactory(ApplicationModule module, Provider appComponentProvider,
      Provider settingsProvider, Provider networkComponentProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
    this.settingsProvider = settingsProvider;
    this.networkComponentProvider = networkComponentProvider;
  }

  public static TransfersComponentFactory create(ApplicationModule module,
      Provider appComponentProvider, Provider settingsProvider, Provider networkComponentProvider) {
    return new TransfersComponentFactory(module, appComponentProvider, settingsProvider, networkComponentProvider);
  }

  /**
   * Can be used directly with resolved values. The only step besides delegation is the null check.
   */
  public static TransfersDependencies provideTransfers(ApplicationModule instance,
      AppComponent appComponent, SettingsComponent settings, NetworkComponent network) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransfersComponent(appComponent, settings, network));
  }

  @Override
  public TransfersDependencies get() {
    // Every call resolves the three providers anew, and a wrong-typed value fails at its cast.
    return provideTransfers(module, (AppComponent) appComponentProvider.get(), (SettingsComponent) settingsProvider.get(), (NetworkComponent) networkComponentProvider.get());
  }
}
