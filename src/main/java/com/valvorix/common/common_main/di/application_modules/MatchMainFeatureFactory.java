/*
 * Produces MatchMainComponentDependencies by reading six providers (discussions, common utilities,
 * navigation, user, matches and tool APIs) and passing their values to
 * ApplicationModule.provideMatchMainComponent. get and the static provideMatchMainFeature split
 * the work. get reads the providers, and provideMatchMainFeature makes the module call and rejects
 * a null result. create only wraps the constructor.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent;
import com.valvorix.common.common_bl.matches.di.MatchesComponent;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.features.match.feature_match_main.di.MatchMainComponentDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchMainFeatureFactory implements Factory<MatchMainComponentDependencies> {
  /**
   * Receiver for the module call, held directly rather than through a Provider.
   */
  private final ApplicationModule module;

  private final Provider<DiscussionsBlComponent> discussionsApi;

  private final Provider<AppComponent> commonUtilsApi;

  private final Provider<NavigationRouter> navigationApi;

  private final Provider<UserComponent> userApi;

  private final Provider<MatchesComponent> matchesApi;

  private final Provider<CommonToolApi> toolApi;

  public MatchMainFeatureFactory(ApplicationModule module,
      Provider<DiscussionsBlComponent> discussionsApi,
      Provider<AppComponent> commonUtilsApi,
      Provider<NavigationRouter> navigationApi, Provider<UserComponent> userApi,
      Provider<MatchesComponent> matchesApi, Provider<CommonToolApi> toolApi) {
    this.module = module;
    this.discussionsApi = discussionsApi;
    this.commonUtilsApi = commonUtilsApi;
    this.navigationApi = navigationApi;
    this.userApi = userApi;
    this.matchesApi = matchesApi;
    this.toolApi = toolApi;
  }

  @Override
  public MatchMainComponentDependencies get() {
    // Arguments are evaluated left to right, so discussionsApi is read first and toolApi last, and
    // a failure in one provider stops the ones after it. No result is kept, so every call asks the
    // module again.
    return provideMatchMainFeature(module, discussionsApi.get(), commonUtilsApi.get(), navigationApi.get(), userApi.get(), matchesApi.get(), toolApi.get());
  }

  public static MatchMainFeatureFactory create(ApplicationModule module,
      Provider<DiscussionsBlComponent> discussionsApi,
      Provider<AppComponent> commonUtilsApi,
      Provider<NavigationRouter> navigationApi, Provider<UserComponent> userApi,
      Provider<MatchesComponent> matchesApi, Provider<CommonToolApi> toolApi) {
    return new MatchMainFeatureFactory(module, discussionsApi, commonUtilsApi, navigationApi, userApi, matchesApi, toolApi);
  }

  public static MatchMainComponentDependencies provideMatchMainFeature(ApplicationModule instance,
      DiscussionsBlComponent discussionsApi, AppComponent commonUtilsApi,
      NavigationRouter navigationApi, UserComponent userApi, MatchesComponent matchesApi,
      CommonToolApi toolApi) {
    // A null from provideMatchMainComponent becomes a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchMainComponent(discussionsApi, commonUtilsApi, navigationApi, userApi, matchesApi, toolApi));
  }
}
