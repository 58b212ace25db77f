/*
 * Produces FeatureMatchStatisticsDependencies from six upstream APIs: common utilities,
 * navigation, network, ads, analytics and tool. get reads each provider and passes the values to
 * ApplicationModule.provideMatchStatisticsComponent through the static
 * provideMatchStatisticsFeature, which enforces a non-null result. create only wraps the
 * constructor.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.features.match.feature_match_statistics.di.FeatureMatchStatisticsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchStatisticsFeatureFactory implements Factory<FeatureMatchStatisticsDependencies> {
  private final ApplicationModule module;

  private final Provider<AppComponent> commonUtilsApi;

  private final Provider<NavigationRouter> navigationApi;

  private final Provider<NetworkComponent> networkApi;

  private final Provider<AdsBlApi> adsApi;

  private final Provider<AnalyticsApi> analyticsApi;

  private final Provider<CommonToolApi> toolApi;

  public MatchStatisticsFeatureFactory(ApplicationModule module,
      Provider<AppComponent> commonUtilsApi,
      Provider<NavigationRouter> navigationApi,
      Provider<NetworkComponent> networkApi, Provider<AdsBlApi> adsApi,
      Provider<AnalyticsApi> analyticsApi, Provider<CommonToolApi> toolApi) {
    this.module = module;
    this.commonUtilsApi = commonUtilsApi;
    this.navigationApi = navigationApi;
    this.networkApi = networkApi;
    this.adsApi = adsApi;
    this.analyticsApi = analyticsApi;
    this.toolApi = toolApi;
  }

  @Override
  public FeatureMatchStatisticsDependencies get() {
    // Providers are read left to right in parameter order, and if one fails, the later ones and
    // the module call are skipped. Nothing is cached, so each call returns whatever the module
    // builds anew.
    return provideMatchStatisticsFeature(module, commonUtilsApi.get(), navigationApi.get(), networkApi.get(), adsApi.get(), analyticsApi.get(), toolApi.get());
  }

  public static MatchStatisticsFeatureFactory create(ApplicationModule module,
      Provider<AppComponent> commonUtilsApi,
      Provider<NavigationRouter> navigationApi,
      Provider<NetworkComponent> networkApi, Provider<AdsBlApi> adsApi,
      Provider<AnalyticsApi> analyticsApi, Provider<CommonToolApi> toolApi) {
    return new MatchStatisticsFeatureFactory(module, commonUtilsApi, navigationApi, networkApi, adsApi, analyticsApi, toolApi);
  }

  /**
   * Takes values already read from their providers, so the module call can be made without a
   * factory instance.
   */
  public static FeatureMatchStatisticsDependencies provideMatchStatisticsFeature(
      ApplicationModule instance, AppComponent commonUtilsApi, NavigationRouter navigationApi,
      NetworkComponent networkApi, AdsBlApi adsApi, AnalyticsApi analyticsApi,
      CommonToolApi toolApi) {
    // A null from the module turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchStatisticsComponent(commonUtilsApi, navigationApi, networkApi, adsApi, analyticsApi, toolApi));
  }
}
