/*
 * Assembles MatchSquadDependencies for the match squad feature from nine upstream APIs. Two of
 * them are distinct settings types: the core SettingsComponent and the common_bl SettingsApi. get
 * reads all the providers and forwards their values to
 * ApplicationModule.provideMatchSquadComponent through the static provideMatchSquadFeature, which
 * refuses a null result. The factory keeps only its constructor inputs, so it has no mutable
 * state.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.settings.di.SettingsApi;
import com.valvorix.common.common_bl.teams.di.TeamsApi;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.match.feature_match_squad.di.MatchSquadDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchSquadFeatureFactory implements Factory<MatchSquadDependencies> {
  private final ApplicationModule module;

  private final Provider<AppComponent> commonUtilsApi;

  private final Provider<NavigationRouter> navigationApi;

  private final Provider<NetworkComponent> networkApi;

  /**
   * Core-package settings, a different type from settingsApi below. The two come from different
   * packages and go in separate parameter positions.
   */
  private final Provider<SettingsComponent> coreSettingsApi;

  private final Provider<AdsBlApi> adsApi;

  private final Provider<TeamsApi> teamsApi;

  /**
   * SettingsApi from the common_bl package, passed to the module right after teamsApi.
   */
  private final Provider<SettingsApi> settingsApi;

  private final Provider<AnalyticsApi> analyticsApi;

  private final Provider<CommonToolApi> toolApi;

  public MatchSquadFeatureFactory(ApplicationModule module,
      Provider<AppComponent> commonUtilsApi,
      Provider<NavigationRouter> navigationApi,
      Provider<NetworkComponent> networkApi,
      Provider<SettingsComponent> coreSettingsApi, Provider<AdsBlApi> adsApi,
      Provider<TeamsApi> teamsApi, Provider<SettingsApi> settingsApi,
      Provider<AnalyticsApi> analyticsApi, Provider<CommonToolApi> toolApi) {
    this.module = module;
    this.commonUtilsApi = commonUtilsApi;
    this.navigationApi = navigationApi;
    this.networkApi = networkApi;
    this.coreSettingsApi = coreSettingsApi;
    this.adsApi = adsApi;
    this.teamsApi = teamsApi;
    this.settingsApi = settingsApi;
    this.analyticsApi = analyticsApi;
    this.toolApi = toolApi;
  }

  @Override
  public MatchSquadDependencies get() {
    // Providers are read left to right in parameter order, commonUtilsApi first and toolApi last.
    // An exception from any provider skips the rest and the module call. A new result is requested
    // from the module on every call.
    return provideMatchSquadFeature(module, commonUtilsApi.get(), navigationApi.get(), networkApi.get(), coreSettingsApi.get(), adsApi.get(), teamsApi.get(), settingsApi.get(), analyticsApi.get(), toolApi.get());
  }

  /**
   * Static construction helper equivalent to the public constructor.
   */
  public static MatchSquadFeatureFactory create(ApplicationModule module,
      Provider<AppComponent> commonUtilsApi,
      Provider<NavigationRouter> navigationApi,
      Provider<NetworkComponent> networkApi,
      Provider<SettingsComponent> coreSettingsApi, Provider<AdsBlApi> adsApi,
      Provider<TeamsApi> teamsApi, Provider<SettingsApi> settingsApi,
      Provider<AnalyticsApi> analyticsApi, Provider<CommonToolApi> toolApi) {
    return new MatchSquadFeatureFactory(module, commonUtilsApi, navigationApi, networkApi, coreSettingsApi, adsApi, teamsApi, settingsApi, analyticsApi, toolApi);
  }

  public static MatchSquadDependencies provideMatchSquadFeature(ApplicationModule instance,
      AppComponent commonUtilsApi, NavigationRouter navigationApi, NetworkComponent networkApi,
      SettingsComponent coreSettingsApi, AdsBlApi adsApi, TeamsApi teamsApi,
      SettingsApi settingsApi, AnalyticsApi analyticsApi, CommonToolApi toolApi) {
    // Throws a NullPointerException if the module returns null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchSquadComponent(commonUtilsApi, navigationApi, networkApi, coreSettingsApi, adsApi, teamsApi, settingsApi, analyticsApi, toolApi));
  }
}
