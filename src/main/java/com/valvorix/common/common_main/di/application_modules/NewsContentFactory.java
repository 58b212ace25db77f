/*
 * Assembles NewsDependencies by passing fifteen collaborators to
 * ApplicationModule.provideContentNewsComponent, among them the ContentFeatureComponent, two
 * FeatureCommentsComponentApi instances and the CommentsApi. Construction only records the module
 * and the Providers. get() queries every Provider left to right, and provideNewsContent then calls
 * the module with the values in the same order and rejects a null result. Nothing built is kept,
 * so each get() call repeats all fifteen lookups and the module call.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.example.feature_complaints_core.di.ComplaintsComponent;
import com.valvorix.common.common_bl.admin.di.AdminComponent;
import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.comments.di.CommentsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.content.feature_content_core.di.ContentFeatureComponent;
import com.valvorix.features.content.feature_content_news.di.NewsDependencies;
import com.valvorix.features.feature_comments.di.FeatureCommentsComponentApi;
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NewsContentFactory implements Factory<NewsDependencies> {
  private final ApplicationModule component;

  private final Provider<ContentFeatureComponent> contentCoreProvider;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<NetworkComponent> networkProvider;

  private final Provider<SettingsComponent> settingsProvider;

  private final Provider<AdsComponent> adsProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  /**
   * First of two Providers of FeatureCommentsComponentApi; the compiler cannot tell them apart, so
   * only its slot, just before commentsSecondProvider in the constructor, create, the static
   * method and get(), routes it to the module's seventh argument.
   */
  private final Provider<FeatureCommentsComponentApi> commentsProvider;

  /**
   * Second FeatureCommentsComponentApi Provider, routed to the module's eighth argument; swapping
   * it with commentsProvider anywhere would still compile but hand each instance to the other
   * parameter.
   */
  private final Provider<FeatureCommentsComponentApi> commentsSecondProvider;

  private final Provider<VoteCoreComponent> voteProvider;

  private final Provider<ComplaintsComponent> complaintsProvider;

  private final Provider<NavigationRouter> navigationProvider;

  private final Provider<AdsBlApi> blAdsProvider;

  private final Provider<UserComponent> userProvider;

  private final Provider<AdminComponent> adminProvider;

  /**
   * Supplies the CommentsApi, a type distinct from the two FeatureCommentsComponentApi Providers
   * above; it is read last in get().
   */
  private final Provider<CommentsApi> blCommentsProvider;

  public NewsContentFactory(ApplicationModule component,
      Provider<ContentFeatureComponent> contentCoreProvider, Provider<AppComponent> utilsProvider,
      Provider<NetworkComponent> networkProvider, Provider<SettingsComponent> settingsProvider,
      Provider<AdsComponent> adsProvider, Provider<AnalyticsApi> analyticsProvider,
      Provider<FeatureCommentsComponentApi> commentsProvider,
      Provider<FeatureCommentsComponentApi> commentsSecondProvider, Provider<VoteCoreComponent> voteProvider,
      Provider<ComplaintsComponent> complaintsProvider, Provider<NavigationRouter> navigationProvider,
      Provider<AdsBlApi> blAdsProvider, Provider<UserComponent> userProvider, Provider<AdminComponent> adminProvider,
      Provider<CommentsApi> blCommentsProvider) {
    // Stores references only; none of the Providers is asked for a value until get() runs.
    this.component = component;
    this.contentCoreProvider = contentCoreProvider;
    this.utilsProvider = utilsProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
    this.adsProvider = adsProvider;
    this.analyticsProvider = analyticsProvider;
    this.commentsProvider = commentsProvider;
    this.commentsSecondProvider = commentsSecondProvider;
    this.voteProvider = voteProvider;
    this.complaintsProvider = complaintsProvider;
    this.navigationProvider = navigationProvider;
    this.blAdsProvider = blAdsProvider;
    this.userProvider = userProvider;
    this.adminProvider = adminProvider;
    this.blCommentsProvider = blCommentsProvider;
  }

  public static NewsContentFactory create(ApplicationModule component,
      Provider<ContentFeatureComponent> contentCoreProvider, Provider<AppComponent> utilsProvider,
      Provider<NetworkComponent> networkProvider, Provider<SettingsComponent> settingsProvider,
      Provider<AdsComponent> adsProvider, Provider<AnalyticsApi> analyticsProvider,
      Provider<FeatureCommentsComponentApi> commentsProvider,
      Provider<FeatureCommentsComponentApi> commentsSecondProvider, Provider<VoteCoreComponent> voteProvider,
      Provider<ComplaintsComponent> complaintsProvider, Provider<NavigationRouter> navigationProvider,
      Provider<AdsBlApi> blAdsProvider, Provider<UserComponent> userProvider, Provider<AdminComponent> adminProvider,
      Provider<CommentsApi> blCommentsProvider) {
    // Forwards to the constructor in the same parameter order; because two parameters share a
    // type, a transposed pair here compiles without complaint.
    return new NewsContentFactory(component, contentCoreProvider, utilsProvider, networkProvider, settingsProvider, adsProvider, analyticsProvider, commentsProvider, commentsSecondProvider, voteProvider, complaintsProvider, navigationProvider, blAdsProvider, userProvider, adminProvider, blCommentsProvider);
  }

  public static NewsDependencies provideNewsContent(ApplicationModule instance,
      ContentFeatureComponent contentCoreComponent, AppComponent appComponent,
      NetworkComponent networkComponent, SettingsComponent settingsComponent,
      AdsComponent adsComponent, AnalyticsApi analyticsApi,
      FeatureCommentsComponentApi commentsComponent,
      FeatureCommentsComponentApi commentsSecondComponent, VoteCoreComponent voteCoreComponent,
      ComplaintsComponent complaintsComponent, NavigationRouter navigationRouter,
      AdsBlApi adsBlApi, UserComponent userComponent, AdminComponent adminComponent,
      CommentsApi commentsApi) {
    // Arguments pass through to provideContentNewsComponent in the order received; the wrapping
    // check throws a NullPointerException if the module yields null, so the returned
    // NewsDependencies is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentNewsComponent(contentCoreComponent, appComponent, networkComponent, settingsComponent, adsComponent, analyticsApi, commentsComponent, commentsSecondComponent, voteCoreComponent, complaintsComponent, navigationRouter, adsBlApi, userComponent, adminComponent, commentsApi));
  }

  @Override
  public NewsDependencies get() {
    // Java evaluates these arguments left to right, so contentCoreProvider is read first and
    // blCommentsProvider last; if one Provider throws, the ones after it are not called and the
    // module is never reached.
    return provideNewsContent(component, contentCoreProvider.get(), utilsProvider.get(), networkProvider.get(), settingsProvider.get(), adsProvider.get(), analyticsProvider.get(), commentsProvider.get(), commentsSecondProvider.get(), voteProvider.get(), complaintsProvider.get(), navigationProvider.get(), blAdsProvider.get(), userProvider.get(), adminProvider.get(), blCommentsProvider.get());
  }
}
