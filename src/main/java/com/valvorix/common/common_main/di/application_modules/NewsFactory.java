/*
 * Supplies NewsDependencies, built by ApplicationModule.provideNewsComponent from the
 * AppComponent, SettingsComponent and NetworkComponent bindings. get() resolves the three
 * providers and delegates to the static provideNews, which null-checks the module's result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.news.di.NewsDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NewsFactory implements Factory<NewsDependencies> {
  private final ApplicationModule module;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<SettingsComponent> settingsProvider;

  private final Provider<NetworkComponent> networkProvider;

  /**
   * Only stores references; no provider is called here.
   */
  public NewsFactory(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<SettingsComponent> settingsProvider, Provider<NetworkComponent> networkProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
  }

  public static NewsFactory create(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<SettingsComponent> settingsProvider, Provider<NetworkComponent> networkProvider) {
    return new NewsFactory(module, utilsProvider, settingsProvider, networkProvider);
  }

  /**
   * Can be used without a factory instance when the three values are already at hand. A null from
   * the module raises a NullPointerException.
   */
  public static NewsDependencies provideNews(ApplicationModule instance, AppComponent utils,
      SettingsComponent settings, NetworkComponent network) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsComponent(utils, settings, network));
  }

  @Override
  public NewsDependencies get() {
    // Each call resolves utils, settings and network again and gets a new module result; this
    // class caches nothing.
    return provideNews(module, utilsProvider.get(), settingsProvider.get(), networkProvider.get());
  }
}
