/*
 * Builds the MatchHeaderDependencies object for the match header feature from eight upstream APIs.
 * get takes a value from every provider, then passes the values in a fixed order to
 * ApplicationModule.provideMatchHeaderComponent through the static provideMatchHeaderFeature,
 * which rejects a null result. The factory holds only the module and the providers, so it keeps no
 * state between calls. create is a plain wrapper around the constructor.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.matches.di.MatchesComponent;
import com.valvorix.common.common_bl.page.di.PageDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi;
import com.valvorix.core.core_database.di.DatabaseExposedApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.features.match.feature_match_header.di.MatchHeaderDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchHeaderFeatureFactory implements Factory<MatchHeaderDependencies> {
  /**
   * Module instance whose provideMatchHeaderComponent does the assembly. It is held as a plain
   * reference, not taken from a Provider.
   */
  private final ApplicationModule module;

  private final Provider<AppComponent> commonUtilsApi;

  private final Provider<NavigationRouter> navigationApi;

  private final Provider<NetworkComponent> networkApi;

  private final Provider<CommonToolApi> toolApi;

  private final Provider<PageDependencies> pageApi;

  private final Provider<MatchesComponent> matchesApi;

  private final Provider<DatabaseExposedApi> databaseApi;

  private final Provider<ContentSubscriptionsApi> subscriptionsApi;

  public MatchHeaderFeatureFactory(ApplicationModule module,
      Provider<AppComponent> commonUtilsApi,
      Provider<NavigationRouter> navigationApi,
      Provider<NetworkComponent> networkApi, Provider<CommonToolApi> toolApi,
      Provider<PageDependencies> pageApi,
      Provider<MatchesComponent> matchesApi,
      Provider<DatabaseExposedApi> databaseApi,
      Provider<ContentSubscriptionsApi> subscriptionsApi) {
    this.module = module;
    this.commonUtilsApi = commonUtilsApi;
    this.navigationApi = navigationApi;
    this.networkApi = networkApi;
    this.toolApi = toolApi;
    this.pageApi = pageApi;
    this.matchesApi = matchesApi;
    this.databaseApi = databaseApi;
    this.subscriptionsApi = subscriptionsApi;
  }

  @Override
  public MatchHeaderDependencies get() {
    // Java evaluates arguments left to right, so the providers are read in declaration order, from
    // commonUtilsApi to subscriptionsApi. If one of them throws, the later ones are not read and
    // no component is built. Each call builds a fresh result.
    return provideMatchHeaderFeature(module, commonUtilsApi.get(), navigationApi.get(), networkApi.get(), toolApi.get(), pageApi.get(), matchesApi.get(), databaseApi.get(), subscriptionsApi.get());
  }

  public static MatchHeaderFeatureFactory create(ApplicationModule module,
      Provider<AppComponent> commonUtilsApi,
      Provider<NavigationRouter> navigationApi,
      Provider<NetworkComponent> networkApi, Provider<CommonToolApi> toolApi,
      Provider<PageDependencies> pageApi,
      Provider<MatchesComponent> matchesApi,
      Provider<DatabaseExposedApi> databaseApi,
      Provider<ContentSubscriptionsApi> subscriptionsApi) {
    return new MatchHeaderFeatureFactory(module, commonUtilsApi, navigationApi, networkApi, toolApi, pageApi, matchesApi, databaseApi, subscriptionsApi);
  }

  /**
   * Static entry point that takes values already read from their providers, so the module call can
   * be made without constructing the factory.
   */
  public static MatchHeaderDependencies provideMatchHeaderFeature(ApplicationModule instance,
      AppComponent commonUtilsApi, NavigationRouter navigationApi, NetworkComponent networkApi,
      CommonToolApi toolApi, PageDependencies pageApi, MatchesComponent matchesApi,
      DatabaseExposedApi databaseApi, ContentSubscriptionsApi subscriptionsApi) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws a
    // NullPointerException otherwise, so callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchHeaderComponent(commonUtilsApi, navigationApi, networkApi, toolApi, pageApi, matchesApi, databaseApi, subscriptionsApi));
  }
}
