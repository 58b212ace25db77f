/*
 * Builds the ClubAppTeamComponent from seven dependencies: app utilities, a navigation router,
 * analytics, the user component, an ads API, the discussions component and a subscriptions API.
 * get() resolves the seven stored providers on each call. It passes the results through the static
 * provideClubAppTeam to the module's provideClubAppTeamComponent. The factory only reads from the
 * providers it was given and keeps no state of its own beyond them.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.features.clubs.club_app_team.di.ClubAppTeamComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClubAppTeamComponentFactory implements Factory {
  private final ApplicationModule module;

  private final Provider appComponentProvider;

  private final Provider navigationRouterProvider;

  private final Provider analyticsApiProvider;

  private final Provider userComponentProvider;

  /**
   * Supplies an AdsBlApi, which is a different type from the AdsBlComponent and AdsDependencies
   * built by the ads factories.
   */
  private final Provider adsApiProvider;

  private final Provider discussionsBlComponentProvider;

  /**
   * Takes the common_bl SubscriptionsApi, the same type AuthComponentFactory uses.
   */
  private final Provider subscriptionsApiProvider;

  public ClubAppTeamComponentFactory(ApplicationModule module,
      Provider appComponentProvider, Provider navigationRouterProvider,
      Provider analyticsApiProvider, Provider userComponentProvider, Provider adsApiProvider,
      Provider discussionsBlComponentProvider, Provider subscriptionsApiProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
    this.navigationRouterProvider = navigationRouterProvider;
    this.analyticsApiProvider = analyticsApiProvider;
    this.userComponentProvider = userComponentProvider;
    this.adsApiProvider = adsApiProvider;
    this.discussionsBlComponentProvider = discussionsBlComponentProvider;
    this.subscriptionsApiProvider = subscriptionsApiProvider;
  }

  /**
   * The module's result passes through checkNotNullFromProvides, so a null component throws
   * NullPointerException here.
   */
  public static ClubAppTeamComponent provideClubAppTeam(ApplicationModule instance,
      AppComponent appComponent, NavigationRouter navigationRouter, AnalyticsApi analyticsApi,
      UserComponent userComponent, AdsBlApi adsApi,
      DiscussionsBlComponent discussionsBlComponent, SubscriptionsApi subscriptionsApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideClubAppTeamComponent(appComponent, navigationRouter, analyticsApi, userComponent, adsApi, discussionsBlComponent, subscriptionsApi));
  }

  /**
   * The seven providers must come in the constructor's parameter order. All are raw Provider, so
   * only the casts in get() would reveal a swap.
   */
  public static ClubAppTeamComponentFactory create(ApplicationModule module,
      Provider appComponentProvider, Provider navigationRouterProvider,
      Provider analyticsApiProvider, Provider userComponentProvider, Provider adsApiProvider,
      Provider discussionsBlComponentProvider, Provider subscriptionsApiProvider) {
    return new ClubAppTeamComponentFactory(module, appComponentProvider, navigationRouterProvider, analyticsApiProvider, userComponentProvider, adsApiProvider, discussionsBlComponentProvider, subscriptionsApiProvider);
  }

  @Override
  public ClubAppTeamComponent get() {
    // Each call evaluates the providers left to right. An exception from one leaves the rest
    // uncalled.
    return provideClubAppTeam(module, (AppComponent) appComponentProvider.get(), (NavigationRouter) navigationRouterProvider.get(), (AnalyticsApi) analyticsApiProvider.get(), (UserComponent) userComponentProvider.get(), (AdsBlApi) adsApiProvider.get(), (DiscussionsBlComponent) discussionsBlComponentProvider.get(), (SubscriptionsApi) subscriptionsApiProvider.get());
  }
}
