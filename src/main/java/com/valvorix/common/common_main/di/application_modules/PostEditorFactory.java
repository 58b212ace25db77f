/*
 * Builds PostEditorDependencies from six bindings: the AppComponent, SettingsComponent,
 * NavigationRouter, AnalyticsApi, UserComponent and NetworkComponent. The factory keeps the
 * ApplicationModule and one provider per binding. On get() it resolves them all and passes them to
 * providePostEditorComponent through the static providePostEditor. A null result from the module
 * raises a NullPointerException. Nothing is stored, so the module runs on every get().
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.feature_post_editor.di.PostEditorDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostEditorFactory implements Factory<PostEditorDependencies> {
  private final ApplicationModule module;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<SettingsComponent> settingsProvider;

  private final Provider<NavigationRouter> navigationProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  private final Provider<UserComponent> userProvider;

  private final Provider<NetworkComponent> networkProvider;

  /**
   * Only assigns fields. None of the six providers is called until get(), so a provider that would
   * fail only matters once the dependencies are requested.
   */
  public PostEditorFactory(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<SettingsComponent> settingsProvider, Provider<NavigationRouter> navigationProvider,
      Provider<AnalyticsApi> analyticsProvider, Provider<UserComponent> userProvider,
      Provider<NetworkComponent> networkProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
    this.navigationProvider = navigationProvider;
    this.analyticsProvider = analyticsProvider;
    this.userProvider = userProvider;
    this.networkProvider = networkProvider;
  }

  public static PostEditorFactory create(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<SettingsComponent> settingsProvider, Provider<NavigationRouter> navigationProvider,
      Provider<AnalyticsApi> analyticsProvider, Provider<UserComponent> userProvider,
      Provider<NetworkComponent> networkProvider) {
    return new PostEditorFactory(module, utilsProvider, settingsProvider, navigationProvider, analyticsProvider, userProvider, networkProvider);
  }

  public static PostEditorDependencies providePostEditor(ApplicationModule instance,
      AppComponent utils, SettingsComponent settings, NavigationRouter navigation,
      AnalyticsApi analytics, UserComponent user, NetworkComponent network) {
    // Accepts values that are already resolved, so it can be called without building a factory.
    // The arguments go to the module in exactly the order received.
    return Preconditions.checkNotNullFromProvides(instance.providePostEditorComponent(utils, settings, navigation, analytics, user, network));
  }

  @Override
  public PostEditorDependencies get() {
    // Providers run in the order utils, settings, navigation, analytics, user, network. An
    // exception from one leaves the rest uncalled.
    return providePostEditor(module, utilsProvider.get(), settingsProvider.get(), navigationProvider.get(), analyticsProvider.get(), userProvider.get(), networkProvider.get());
  }
}
