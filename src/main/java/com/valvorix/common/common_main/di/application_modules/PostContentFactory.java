/*
 * Assembles PostDependencies by handing seventeen collaborators to
 * ApplicationModule.provideContentPostComponent, among them a ContentSubscriptionsApi, a
 * BestPostsComponent and two FeatureCommentsComponentApi instances. The constructor and create
 * only record the module and the Providers. get() asks every Provider left to right, and
 * providePostContent calls the module in the same order and throws if it returns null. The factory
 * holds no result, so each get() repeats all seventeen lookups and the module call; here the vote
 * Provider comes first, while in the news factory the content core leads.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.example.feature_complaints_core.di.ComplaintsComponent;
import com.valvorix.common.common_bl.admin.di.AdminComponent;
import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.best_posts.di.BestPostsComponent;
import com.valvorix.common.common_bl.comments.di.CommentsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.content.feature_content_core.di.ContentFeatureComponent;
import com.valvorix.features.content.feature_content_post.di.PostDependencies;
import com.valvorix.features.feature_comments.di.FeatureCommentsComponentApi;
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostContentFactory implements Factory<PostDependencies> {
  /**
   * Receiver of provideContentPostComponent, fixed for the factory's lifetime.
   */
  private final ApplicationModule component;

  private final Provider<VoteCoreComponent> voteProvider;

  private final Provider<ContentFeatureComponent> contentCoreProvider;

  /**
   * Supplies the ContentSubscriptionsApi, the type that ContentSubscriptionsFactory returns; its
   * value becomes the module's third argument.
   */
  private final Provider<ContentSubscriptionsApi> subscriptionsProvider;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<NetworkComponent> networkProvider;

  private final Provider<SettingsComponent> settingsProvider;

  private final Provider<ComplaintsComponent> complaintsProvider;

  /**
   * First of two FeatureCommentsComponentApi Providers; only its position binds it to the module's
   * eighth argument.
   */
  private final Provider<FeatureCommentsComponentApi> commentsProvider;

  /**
   * Second FeatureCommentsComponentApi Provider, used as the ninth module argument; exchanging it
   * with commentsProvider in any of the four argument lists compiles but swaps which instance each
   * parameter receives.
   */
  private final Provider<FeatureCommentsComponentApi> commentsSecondProvider;

  private final Provider<AdsComponent> adsProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  private final Provider<NavigationRouter> navigationProvider;

  /**
   * Supplies the BestPostsComponent; together with the subscriptions API, it is one of the two
   * collaborators this factory needs that the news factory does not.
   */
  private final Provider<BestPostsComponent> bestPostsProvider;

  private final Provider<AdsBlApi> blAdsProvider;

  private final Provider<UserComponent> userProvider;

  private final Provider<AdminComponent> adminProvider;

  private final Provider<CommentsApi> blCommentsProvider;

  public PostContentFactory(ApplicationModule component, Provider<VoteCoreComponent> voteProvider,
      Provider<ContentFeatureComponent> contentCoreProvider,
      Provider<ContentSubscriptionsApi> subscriptionsProvider, Provider<AppComponent> utilsProvider,
      Provider<NetworkComponent> networkProvider, Provider<SettingsComponent> settingsProvider,
      Provider<ComplaintsComponent> complaintsProvider, Provider<FeatureCommentsComponentApi> commentsProvider,
      Provider<FeatureCommentsComponentApi> commentsSecondProvider, Provider<AdsComponent> adsProvider,
      Provider<AnalyticsApi> analyticsProvider, Provider<NavigationRouter> navigationProvider,
      Provider<BestPostsComponent> bestPostsProvider, Provider<AdsBlApi> blAdsProvider,
      Provider<UserComponent> userProvider, Provider<AdminComponent> adminProvider,
      Provider<CommentsApi> blCommentsProvider) {
    // Only assignments are made here; no Provider is read until get() runs.
    this.component = component;
    this.voteProvider = voteProvider;
    this.contentCoreProvider = contentCoreProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.utilsProvider = utilsProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
    this.complaintsProvider = complaintsProvider;
    this.commentsProvider = commentsProvider;
    this.commentsSecondProvider = commentsSecondProvider;
    this.adsProvider = adsProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationProvider = navigationProvider;
    this.bestPostsProvider = bestPostsProvider;
    this.blAdsProvider = blAdsProvider;
    this.userProvider = userProvider;
    this.adminProvider = adminProvider;
    this.blCommentsProvider = blCommentsProvider;
  }

  public static PostContentFactory create(ApplicationModule component,
      Provider<VoteCoreComponent> voteProvider, Provider<ContentFeatureComponent> contentCoreProvider,
      Provider<ContentSubscriptionsApi> subscriptionsProvider, Provider<AppComponent> utilsProvider,
      Provider<NetworkComponent> networkProvider, Provider<SettingsComponent> settingsProvider,
      Provider<ComplaintsComponent> complaintsProvider, Provider<FeatureCommentsComponentApi> commentsProvider,
      Provider<FeatureCommentsComponentApi> commentsSecondProvider, Provider<AdsComponent> adsProvider,
      Provider<AnalyticsApi> analyticsProvider, Provider<NavigationRouter> navigationProvider,
      Provider<BestPostsComponent> bestPostsProvider, Provider<AdsBlApi> blAdsProvider,
      Provider<UserComponent> userProvider, Provider<AdminComponent> adminProvider,
      Provider<CommentsApi> blCommentsProvider) {
    // Plain constructor call with an identical parameter order.
    return new PostContentFactory(component, voteProvider, contentCoreProvider, subscriptionsProvider, utilsProvider, networkProvider, settingsProvider, complaintsProvider, commentsProvider, commentsSecondProvider, adsProvider, analyticsProvider, navigationProvider, bestPostsProvider, blAdsProvider, userProvider, adminProvider, blCommentsProvider);
  }

  public static PostDependencies providePostContent(ApplicationModule instance,
      VoteCoreComponent voteCoreComponent, ContentFeatureComponent contentCoreComponent,
      ContentSubscriptionsApi contentSubscriptionsApi, AppComponent appComponent,
      NetworkComponent networkComponent, SettingsComponent settingsComponent,
      ComplaintsComponent complaintsComponent, FeatureCommentsComponentApi commentsComponent,
      FeatureCommentsComponentApi commentsSecondComponent, AdsComponent adsComponent,
      AnalyticsApi analyticsApi, NavigationRouter navigationRouter,
      BestPostsComponent bestPostsComponent, AdsBlApi adsBlApi, UserComponent userComponent,
      AdminComponent adminComponent, CommentsApi commentsApi) {
    // Arguments reach the module unchanged and in the order received; checkNotNullFromProvides
    // throws a NullPointerException on a null result, so the returned PostDependencies is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentPostComponent(voteCoreComponent, contentCoreComponent, contentSubscriptionsApi, appComponent, networkComponent, settingsComponent, complaintsComponent, commentsComponent, commentsSecondComponent, adsComponent, analyticsApi, navigationRouter, bestPostsComponent, adsBlApi, userComponent, adminComponent, commentsApi));
  }

  @Override
  public PostDependencies get() {
    // Arguments are evaluated left to right, voteProvider first and blCommentsProvider last; a
    // Provider that throws stops the remaining lookups, and the module is not called.
    return providePostContent(component, voteProvider.get(), contentCoreProvider.get(), subscriptionsProvider.get(), utilsProvider.get(), networkProvider.get(), settingsProvider.get(), complaintsProvider.get(), commentsProvider.get(), commentsSecondProvider.get(), adsProvider.get(), analyticsProvider.get(), navigationProvider.get(), bestPostsProvider.get(), blAdsProvider.get(), userProvider.get(), adminProvider.get(), blCommentsProvider.get());
  }
}
