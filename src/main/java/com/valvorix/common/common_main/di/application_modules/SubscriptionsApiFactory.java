/*
 * Builds the ContentSubscriptionsDependencies, the type that ContentSubscriptionsFactory consumes,
 * from the AppComponent, NetworkComponent and SettingsComponent via
 * ApplicationModule.provideContentSubscriptionsCoreComponent. get() pulls the three instances from
 * their Providers in that order, and provideSubscriptionsApi calls the module and fails on a null
 * result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsDependencies;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionsApiFactory implements Factory<ContentSubscriptionsDependencies> {
  /**
   * The module used here is ApplicationModule, unlike ContentSubscriptionsFactory, which calls
   * AppComponentsModule.
   */
  private final ApplicationModule component;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<NetworkComponent> networkProvider;

  private final Provider<SettingsComponent> settingsProvider;

  public SubscriptionsApiFactory(ApplicationModule component, Provider<AppComponent> utilsProvider,
      Provider<NetworkComponent> networkProvider, Provider<SettingsComponent> settingsProvider) {
    this.component = component;
    this.utilsProvider = utilsProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SubscriptionsApiFactory create(ApplicationModule component,
      Provider<AppComponent> utilsProvider, Provider<NetworkComponent> networkProvider,
      Provider<SettingsComponent> settingsProvider) {
    return new SubscriptionsApiFactory(component, utilsProvider, networkProvider, settingsProvider);
  }

  public static ContentSubscriptionsDependencies provideSubscriptionsApi(
      ApplicationModule instance, AppComponent appComponent, NetworkComponent networkComponent,
      SettingsComponent settingsComponent) {
    // The argument order matches the module method; all three types differ, so a misordering would
    // not compile.
    return Preconditions.checkNotNullFromProvides(instance.provideContentSubscriptionsCoreComponent(appComponent, networkComponent, settingsComponent));
  }

  @Override
  public ContentSubscriptionsDependencies get() {
    // No instance is cached; every call re-reads all three Providers and calls the module again.
    return provideSubscriptionsApi(component, utilsProvider.get(), networkProvider.get(), settingsProvider.get());
  }
}
