/*
 * Builds the SubscriptionsBlComponent from the subscriptions API, app utilities, the user
 * component, settings, remote settings and analytics, forwarded to the module's
 * provideSubscriptionsComponent. The SubscriptionsApi imported here comes from core_subscriptions.
 * It is a different type from the common_bl SubscriptionsApi taken by the ads, auth and club
 * factories. get() resolves six providers per call and routes them through the static
 * provideSubscriptions, which rejects a null module result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsBlComponent;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.core.core_subscriptions.di.SubscriptionsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionsComponentFactory implements Factory {
  private final ApplicationModule module;

  /**
   * Must yield the core_subscriptions SubscriptionsApi. A provider of the common_bl type with the
   * same name fails the cast in get().
   */
  private final Provider subscriptionsApiProvider;

  private final Provider appComponentProvider;

  private final Provider userComponentProvider;

  private final Provider settingsProvider;

  /**
   * Supplies RemoteSettingsDependencies, the same type AdsComponentFactory consumes.
   */
  private final Provider remoteSettingsProvider;

  private final Provider analyticsApiProvider;

  public SubscriptionsComponentFactory(ApplicationModule module,
      Provider subscriptionsApiProvider, Provider appComponentProvider, Provider userComponentProvider,
      Provider settingsProvider, Provider remoteSettingsProvider, Provider analyticsApiProvider) {
    this.module = module;
    this.subscriptionsApiProvider = subscriptionsApiProvider;
    this.appComponentProvider = appComponentProvider;
    this.userComponentProvider = userComponentProvider;
    this.settingsProvider = settingsProvider;
    this.remoteSettingsProvider = remoteSettingsProvider;
    this.analyticsApiProvider = analyticsApiProvider;
  }

  public static SubscriptionsComponentFactory create(ApplicationModule module,
      Provider subscriptionsApiProvider, Provider appComponentProvider, Provider userComponentProvider,
      Provider settingsProvider, Provider remoteSettingsProvider, Provider analyticsApiProvider) {
    return new SubscriptionsComponentFactory(module, subscriptionsApiProvider, appComponentProvider, userComponentProvider, settingsProvider, remoteSettingsProvider, analyticsApiProvider);
  }

  /**
   * Parameters all have distinct types, so a reordering fails to compile. A null module result
   * throws NullPointerException.
   */
  public static SubscriptionsBlComponent provideSubscriptions(ApplicationModule instance,
      SubscriptionsApi subscriptionsApi, AppComponent appComponent, UserComponent userComponent,
      SettingsComponent settings, RemoteSettingsDependencies remoteSettings,
      AnalyticsApi analyticsApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsComponent(subscriptionsApi, appComponent, userComponent, settings, remoteSettings, analyticsApi));
  }

  @Override
  public SubscriptionsBlComponent get() {
    // Following argument order, the subscriptions API is resolved first, then the app, user,
    // settings, remote settings and analytics providers.
    return provideSubscriptions(module, (SubscriptionsApi) subscriptionsApiProvider.get(), (AppComponent) appComponentProvider.get(), (UserComponent) userComponentProvider.get(), (SettingsComponent) settingsProvider.get(), (RemoteSettingsDependencies) remoteSettingsProvider.get(), (AnalyticsApi) analyticsApiProvider.get());
  }
}
