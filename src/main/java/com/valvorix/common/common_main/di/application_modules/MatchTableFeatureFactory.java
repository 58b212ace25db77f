/*
 * Assembles MatchTableDependencies for the match table feature from eleven upstream APIs, among
 * them table, tournaments, matches, ads, analytics and both settings types. get reads all eleven
 * providers and hands the values to ApplicationModule.provideMatchTableComponent through the
 * static provideMatchTableFeature, which refuses a null result. Only the module and the providers
 * are stored, so instances carry no state between calls. create is a thin wrapper around the
 * constructor.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.matches.di.MatchesComponent;
import com.valvorix.common.common_bl.settings.di.SettingsApi;
import com.valvorix.common.common_bl.table.di.TableApi;
import com.valvorix.common.common_bl.tournaments.di.TournamentsApi;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.match.feature_match_table.di.MatchTableDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchTableFeatureFactory implements Factory<MatchTableDependencies> {
  /**
   * Receiver for provideMatchTableComponent, kept as a plain reference rather than a Provider.
   */
  private final ApplicationModule module;

  private final Provider<AppComponent> commonUtilsApi;

  private final Provider<NavigationRouter> navigationApi;

  private final Provider<NetworkComponent> networkApi;

  /**
   * Core-package settings component. settingsApi further down is a separate common_bl type, and
   * both are passed to the module.
   */
  private final Provider<SettingsComponent> coreSettingsApi;

  private final Provider<MatchesComponent> matchesApi;

  private final Provider<TournamentsApi> tournamentsApi;

  private final Provider<AdsBlApi> adsApi;

  private final Provider<SettingsApi> settingsApi;

  private final Provider<TableApi> tableApi;

  private final Provider<AnalyticsApi> analyticsApi;

  private final Provider<CommonToolApi> toolApi;

  public MatchTableFeatureFactory(ApplicationModule module,
      Provider<AppComponent> commonUtilsApi,
      Provider<NavigationRouter> navigationApi,
      Provider<NetworkComponent> networkApi,
      Provider<SettingsComponent> coreSettingsApi,
      Provider<MatchesComponent> matchesApi,
      Provider<TournamentsApi> tournamentsApi, Provider<AdsBlApi> adsApi,
      Provider<SettingsApi> settingsApi, Provider<TableApi> tableApi,
      Provider<AnalyticsApi> analyticsApi, Provider<CommonToolApi> toolApi) {
    this.module = module;
    this.commonUtilsApi = commonUtilsApi;
    this.navigationApi = navigationApi;
    this.networkApi = networkApi;
    this.coreSettingsApi = coreSettingsApi;
    this.matchesApi = matchesApi;
    this.tournamentsApi = tournamentsApi;
    this.adsApi = adsApi;
    this.settingsApi = settingsApi;
    this.tableApi = tableApi;
    this.analyticsApi = analyticsApi;
    this.toolApi = toolApi;
  }

  @Override
  public MatchTableDependencies get() {
    // Argument evaluation runs left to right, so commonUtilsApi is read first and toolApi last. An
    // exception from any provider prevents the later reads and the module call. Each call produces
    // a fresh module result.
    return provideMatchTableFeature(module, commonUtilsApi.get(), navigationApi.get(), networkApi.get(), coreSettingsApi.get(), matchesApi.get(), tournamentsApi.get(), adsApi.get(), settingsApi.get(), tableApi.get(), analyticsApi.get(), toolApi.get());
  }

  public static MatchTableFeatureFactory create(ApplicationModule module,
      Provider<AppComponent> commonUtilsApi,
      Provider<NavigationRouter> navigationApi,
      Provider<NetworkComponent> networkApi,
      Provider<SettingsComponent> coreSettingsApi,
      Provider<MatchesComponent> matchesApi,
      Provider<TournamentsApi> tournamentsApi, Provider<AdsBlApi> adsApi,
      Provider<SettingsApi> settingsApi, Provider<TableApi> tableApi,
      Provider<AnalyticsApi> analyticsApi, Provider<CommonToolApi> toolApi) {
    // Same as calling the constructor, with no added checks.
    return new MatchTableFeatureFactory(module, commonUtilsApi, navigationApi, networkApi, coreSettingsApi, matchesApi, tournamentsApi, adsApi, settingsApi, tableApi, analyticsApi, toolApi);
  }

  /**
   * Usable without an instance: it takes values already read from their providers and calls the
   * module directly, in the same parameter order get uses.
   */
  public static MatchTableDependencies provideMatchTableFeature(ApplicationModule instance,
      AppComponent commonUtilsApi, NavigationRouter navigationApi, NetworkComponent networkApi,
      SettingsComponent coreSettingsApi, MatchesComponent matchesApi,
      TournamentsApi tournamentsApi, AdsBlApi adsApi, SettingsApi settingsApi, TableApi tableApi,
      AnalyticsApi analyticsApi, CommonToolApi toolApi) {
    // checkNotNullFromProvides passes a non-null value through and throws a NullPointerException
    // on null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchTableComponent(commonUtilsApi, navigationApi, networkApi, coreSettingsApi, matchesApi, tournamentsApi, adsApi, settingsApi, tableApi, analyticsApi, toolApi));
  }
}
