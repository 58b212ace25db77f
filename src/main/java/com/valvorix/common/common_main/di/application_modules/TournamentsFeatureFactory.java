/*
 * Assembles TournamentsMainDependencies for the tournaments feature from eleven upstream APIs,
 * with TournamentsModule as the receiver. Two ads types are passed separately: AdsBlApi from the
 * common_bl package and AdsComponent from the core package. get reads every provider and passes
 * the values to TournamentsModule.createTournamentsFeature through the static
 * provideTournamentsFeature, which rejects a null result. The factory stores nothing beyond its
 * constructor inputs.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.countries.di.CountriesApi;
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.feature_tournaments.di.TournamentsMainDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentsFeatureFactory implements Factory<TournamentsMainDependencies> {
  /**
   * Receiver for createTournamentsFeature, a plain reference rather than a Provider.
   */
  private final TournamentsModule module;

  private final Provider<AppComponent> commonUtilsApi;

  private final Provider<NetworkComponent> networkApi;

  private final Provider<SettingsComponent> coreSettingsApi;

  private final Provider<NavigationRouter> navigationApi;

  private final Provider<AnalyticsApi> analyticsApi;

  private final Provider<CountriesApi> countriesApi;

  private final Provider<DiscussionsBlComponent> discussionsApi;

  private final Provider<UserComponent> userApi;

  /**
   * AdsBlApi from the common_bl package, separate from coreAdsApi, which carries the core
   * AdsComponent. The module receives both.
   */
  private final Provider<AdsBlApi> adsApi;

  private final Provider<SubscriptionsApi> subscriptionsApi;

  /**
   * Read last in get, after subscriptionsApi.
   */
  private final Provider<AdsComponent> coreAdsApi;

  public TournamentsFeatureFactory(TournamentsModule module,
      Provider<AppComponent> commonUtilsApi,
      Provider<NetworkComponent> networkApi,
      Provider<SettingsComponent> coreSettingsApi,
      Provider<NavigationRouter> navigationApi,
      Provider<AnalyticsApi> analyticsApi,
      Provider<CountriesApi> countriesApi,
      Provider<DiscussionsBlComponent> discussionsApi,
      Provider<UserComponent> userApi, Provider<AdsBlApi> adsApi,
      Provider<SubscriptionsApi> subscriptionsApi,
      Provider<AdsComponent> coreAdsApi) {
    this.module = module;
    this.commonUtilsApi = commonUtilsApi;
    this.networkApi = networkApi;
    this.coreSettingsApi = coreSettingsApi;
    this.navigationApi = navigationApi;
    this.analyticsApi = analyticsApi;
    this.countriesApi = countriesApi;
    this.discussionsApi = discussionsApi;
    this.userApi = userApi;
    this.adsApi = adsApi;
    this.subscriptionsApi = subscriptionsApi;
    this.coreAdsApi = coreAdsApi;
  }

  @Override
  public TournamentsMainDependencies get() {
    // Arguments are evaluated left to right, so providers are read in order from commonUtilsApi to
    // coreAdsApi. If one throws, the later ones and the module call are skipped. Nothing is
    // cached, so every call asks the module for a new result.
    return provideTournamentsFeature(module, commonUtilsApi.get(), networkApi.get(), coreSettingsApi.get(), navigationApi.get(), analyticsApi.get(), countriesApi.get(), discussionsApi.get(), userApi.get(), adsApi.get(), subscriptionsApi.get(), coreAdsApi.get());
  }

  /**
   * Same as the constructor, with no added checks.
   */
  public static TournamentsFeatureFactory create(TournamentsModule module,
      Provider<AppComponent> commonUtilsApi,
      Provider<NetworkComponent> networkApi,
      Provider<SettingsComponent> coreSettingsApi,
      Provider<NavigationRouter> navigationApi,
      Provider<AnalyticsApi> analyticsApi,
      Provider<CountriesApi> countriesApi,
      Provider<DiscussionsBlComponent> discussionsApi,
      Provider<UserComponent> userApi, Provider<AdsBlApi> adsApi,
      Provider<SubscriptionsApi> subscriptionsApi,
      Provider<AdsComponent> coreAdsApi) {
    return new TournamentsFeatureFactory(module, commonUtilsApi, networkApi, coreSettingsApi, navigationApi, analyticsApi, countriesApi, discussionsApi, userApi, adsApi, subscriptionsApi, coreAdsApi);
  }

  /**
   * Static counterpart of get that works on values already read from their providers, so the
   * module call can run without a factory instance.
   */
  public static TournamentsMainDependencies provideTournamentsFeature(TournamentsModule instance,
      AppComponent commonUtilsApi, NetworkComponent networkApi, SettingsComponent coreSettingsApi,
      NavigationRouter navigationApi, AnalyticsApi analyticsApi, CountriesApi countriesApi,
      DiscussionsBlComponent discussionsApi, UserComponent userApi, AdsBlApi adsApi,
      SubscriptionsApi subscriptionsApi, AdsComponent coreAdsApi) {
    // checkNotNullFromProvides returns a non-null value unchanged and throws a
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.createTournamentsFeature(commonUtilsApi, networkApi, coreSettingsApi, navigationApi, analyticsApi, countriesApi, discussionsApi, userApi, adsApi, subscriptionsApi, coreAdsApi));
  }
}
