/*
 * Builds the AdsDependencies object from six inputs: a Context, AppInitialData, a
 * SettingsComponent, RemoteSettingsDependencies, an AppComponent and a SubscriptionsApi. get()
 * resolves each provider, casts the result and hands the values to the static provideAds. That
 * method forwards them to the module's provideCoreAdsComponent. The factory keeps no state beyond
 * the module and its providers, so each get() repeats the whole chain.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_ads.di.AdsDependencies;
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdsComponentFactory implements Factory {
  private final ApplicationModule module;

  private final Provider contextProvider;

  private final Provider appInitializerProvider;

  private final Provider settingsProvider;

  private final Provider remoteSettingsProvider;

  /**
   * The utils provider must supply an AppComponent, because get() casts its result to that type.
   */
  private final Provider utilsProvider;

  /**
   * Supplies the SubscriptionsApi from the common_bl subscriptions package. This is not the
   * core_subscriptions type that SubscriptionsComponentFactory takes.
   */
  private final Provider subscriptionsProvider;

  public AdsComponentFactory(
      ApplicationModule module,
      Provider contextProvider,
      Provider appInitializerProvider,
      Provider settingsProvider,
      Provider remoteSettingsProvider,
      Provider utilsProvider,
      Provider subscriptionsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appInitializerProvider = appInitializerProvider;
    this.settingsProvider = settingsProvider;
    this.remoteSettingsProvider = remoteSettingsProvider;
    this.utilsProvider = utilsProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  /**
   * Throws NullPointerException if provideCoreAdsComponent returns null, so a null component never
   * reaches callers through this path.
   */
  public static AdsDependencies provideAds(ApplicationModule instance, Context context,
      AppInitialData appInitializer, SettingsComponent settings,
      RemoteSettingsDependencies remoteSettings, AppComponent utils,
      SubscriptionsApi subscriptions) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreAdsComponent(context, appInitializer, settings, remoteSettings, 
        utils, subscriptions));
  }

  /**
   * The constructor and this method take providers in the same order, from contextProvider through
   * subscriptionsProvider. All of them are raw Provider, so a swap only shows up as a
   * ClassCastException in get().
   */
  public static AdsComponentFactory create(ApplicationModule module, Provider contextProvider,
      Provider appInitializerProvider, Provider settingsProvider, Provider remoteSettingsProvider, Provider utilsProvider,
      Provider subscriptionsProvider) {
    return new AdsComponentFactory(module, contextProvider, appInitializerProvider, settingsProvider, remoteSettingsProvider, utilsProvider, subscriptionsProvider);
  }

  @Override
  public AdsDependencies get() {
    return provideAds(module, (Context) contextProvider.get(), (AppInitialData) appInitializerProvider.get(), (SettingsComponent) settingsProvider.get(), (RemoteSettingsDependencies) remoteSettingsProvider.get(), (AppComponent) utilsProvider.get(), (SubscriptionsApi) subscriptionsProvider.get());
  }
}
