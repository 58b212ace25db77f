/*
 * Provides PageApi by resolving the AppComponent, SettingsComponent and NetworkComponent and
 * delegating to ApplicationModule.providePageComponent. Construction only records the providers.
 * Resolving them and calling the module both happen inside get(), every time it runs.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.page.di.PageApi;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PageFactory implements Factory<PageApi> {
  /**
   * Module instance whose providePageComponent method does the actual construction; the same
   * instance is used for every call.
   */
  private final ApplicationModule module;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<SettingsComponent> settingsProvider;

  private final Provider<NetworkComponent> networkProvider;

  public PageFactory(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<SettingsComponent> settingsProvider, Provider<NetworkComponent> networkProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
  }

  public static PageFactory create(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<SettingsComponent> settingsProvider, Provider<NetworkComponent> networkProvider) {
    return new PageFactory(module, utilsProvider, settingsProvider, networkProvider);
  }

  /**
   * Static form that takes resolved instances. A null PageApi from the module becomes a
   * NullPointerException instead of being returned.
   */
  public static PageApi providePage(ApplicationModule instance, AppComponent utils,
      SettingsComponent settings, NetworkComponent network) {
    return Preconditions.checkNotNullFromProvides(instance.providePageComponent(utils, settings, network));
  }

  @Override
  public PageApi get() {
    // The argument order utils, settings, network is also the order in which the providers are
    // called.
    return providePage(module, utilsProvider.get(), settingsProvider.get(), networkProvider.get());
  }
}
