/*
 * Assembles AuthDependencies from ten inputs: settings, network, app utilities, analytics, two
 * navigation types, the user, a Context, subscriptions and a settings API. get() pulls each of the
 * ten providers once per call and casts the values. It passes them through the static provideAuth
 * to the module's provideAuthCoreComponent, whose result must not be null. The constructor, create
 * and provideAuth all list the dependencies in one order, and get() relies on that order to pair
 * providers with parameters.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_bl.settings.di.SettingsApi;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_auth.di.AuthDependencies;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthComponentFactory implements Factory {
  private final ApplicationModule module;

  /**
   * Supplies the core_settings SettingsComponent. settingsApiProvider below is a separate
   * SettingsApi from common_bl, and the two must not be swapped.
   */
  private final Provider settingsProvider;

  private final Provider networkComponentProvider;

  private final Provider appComponentProvider;

  private final Provider analyticsApiProvider;

  /**
   * This provider and navigationRouterProvider feed two distinct types, NavigationInnerApi and
   * NavigationRouter.
   */
  private final Provider navigationInnerApiProvider;

  private final Provider userComponentProvider;

  private final Provider navigationRouterProvider;

  private final Provider contextProvider;

  /**
   * Must yield the common_bl SubscriptionsApi.
   */
  private final Provider subscriptionsApiProvider;

  private final Provider settingsApiProvider;

  /**
   * All eleven arguments are stored unchecked. A null provider surfaces only as a
   * NullPointerException when get() calls it.
   */
  public AuthComponentFactory(ApplicationModule module, Provider settingsProvider,
      Provider networkComponentProvider, Provider appComponentProvider,
      Provider analyticsApiProvider, Provider navigationInnerApiProvider,
      Provider userComponentProvider, Provider navigationRouterProvider, Provider contextProvider,
      Provider subscriptionsApiProvider, Provider settingsApiProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.networkComponentProvider = networkComponentProvider;
    this.appComponentProvider = appComponentProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.navigationInnerApiProvider = navigationInnerApiProvider;
    this.userComponentProvider = userComponentProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.contextProvider = contextProvider;
    this.subscriptionsApiProvider = subscriptionsApiProvider;
    this.settingsApiProvider = settingsApiProvider;
  }

  /**
   * Every parameter has a different type, so a reordering here fails to compile. The null check
   * turns a null module result into a NullPointerException.
   */
  public static AuthDependencies provideAuth(ApplicationModule instance, SettingsComponent settings,
      NetworkComponent network, AppComponent appComponent, AnalyticsApi analyticsApi,
      NavigationInnerApi navigationInnerApi, UserComponent userComponent,
      NavigationRouter navigationRouter, Context context, SubscriptionsApi subscriptions,
      SettingsApi settingsApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthCoreComponent(settings, network, appComponent, analyticsApi, navigationInnerApi, userComponent, navigationRouter, context, subscriptions, settingsApi));
  }

  public static AuthComponentFactory create(ApplicationModule module, Provider settingsProvider,
      Provider networkComponentProvider, Provider appComponentProvider,
      Provider analyticsApiProvider, Provider navigationInnerApiProvider,
      Provider userComponentProvider, Provider navigationRouterProvider, Provider contextProvider,
      Provider subscriptionsApiProvider, Provider settingsApiProvider) {
    return new AuthComponentFactory(module, settingsProvider, networkComponentProvider, appComponentProvider, analyticsApiProvider, navigationInnerApiProvider, userComponentProvider, navigationRouterProvider, contextProvider, subscriptionsApiProvider, settingsApiProvider);
  }

  @Override
  public AuthDependencies get() {
    // Providers are called left to right in the listed order. If one throws, the later ones are
    // not called and no AuthDependencies is built.
    return provideAuth(module, (SettingsComponent) settingsProvider.get(), (NetworkComponent) networkComponentProvider.get(), (AppComponent) appComponentProvider.get(), (AnalyticsApi) analyticsApiProvider.get(), (NavigationInnerApi) navigationInnerApiProvider.get(), (UserComponent) userComponentProvider.get(), (NavigationRouter) navigationRouterProvider.get(), (Context) contextProvider.get(), (SubscriptionsApi) subscriptionsApiProvider.get(), (SettingsApi) settingsApiProvider.get());
  }
}
