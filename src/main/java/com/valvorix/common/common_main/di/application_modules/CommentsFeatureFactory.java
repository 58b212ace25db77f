/*
 * Builds the FeatureCommentsDependencies object by handing twelve collaborators to
 * ApplicationModule.provideFeatureCommentsComponent. The constructor and the static create method
 * store the module and one Provider per collaborator. get() then asks every Provider for an
 * instance in a fixed order and passes the module and those instances to the static
 * provideCommentsFeature, which calls the module and rejects a null result. The factory keeps no
 * built object, so each get() call reaches the module again; whether the result is shared is up to
 * the module and the Providers.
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
import com.valvorix.features.feature_comments.di.FeatureCommentsDependencies;
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommentsFeatureFactory implements Factory<FeatureCommentsDependencies> {
  /**
   * Module whose provideFeatureCommentsComponent method does the actual building; it is used
   * directly as the receiver of that call rather than being looked up through a Provider.
   */
  private final ApplicationModule component;

  private final Provider<NetworkComponent> networkProvider;

  private final Provider<SettingsComponent> settingsProvider;

  private final Provider<VoteCoreComponent> voteProvider;

  private final Provider<ComplaintsComponent> complaintsProvider;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<AdsComponent> adsProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  private final Provider<NavigationRouter> navigationProvider;

  private final Provider<AdsBlApi> blAdsProvider;

  private final Provider<UserComponent> userProvider;

  private final Provider<AdminComponent> adminProvider;

  private final Provider<CommentsApi> commentsProvider;

  public CommentsFeatureFactory(ApplicationModule component, Provider<NetworkComponent> networkProvider,
      Provider<SettingsComponent> settingsProvider, Provider<VoteCoreComponent> voteProvider,
      Provider<ComplaintsComponent> complaintsProvider, Provider<AppComponent> utilsProvider,
      Provider<AdsComponent> adsProvider, Provider<AnalyticsApi> analyticsProvider,
      Provider<NavigationRouter> navigationProvider, Provider<AdsBlApi> blAdsProvider,
      Provider<UserComponent> userProvider, Provider<AdminComponent> adminProvider,
      Provider<CommentsApi> commentsProvider) {
    // Only stores references and queries no Provider, so collaborators are resolved at get() time,
    // not when the factory is built.
    this.component = component;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
    this.voteProvider = voteProvider;
    this.complaintsProvider = complaintsProvider;
    this.utilsProvider = utilsProvider;
    this.adsProvider = adsProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationProvider = navigationProvider;
    this.blAdsProvider = blAdsProvider;
    this.userProvider = userProvider;
    this.adminProvider = adminProvider;
    this.commentsProvider = commentsProvider;
  }

  public static CommentsFeatureFactory create(ApplicationModule component,
      Provider<NetworkComponent> networkProvider, Provider<SettingsComponent> settingsProvider,
      Provider<VoteCoreComponent> voteProvider, Provider<ComplaintsComponent> complaintsProvider,
      Provider<AppComponent> utilsProvider, Provider<AdsComponent> adsProvider,
      Provider<AnalyticsApi> analyticsProvider, Provider<NavigationRouter> navigationProvider,
      Provider<AdsBlApi> blAdsProvider, Provider<UserComponent> userProvider, Provider<AdminComponent> adminProvider,
      Provider<CommentsApi> commentsProvider) {
    // Equivalent to calling the constructor; every parameter after the module has a distinct type,
    // so a misordered argument fails to compile.
    return new CommentsFeatureFactory(component, networkProvider, settingsProvider, voteProvider, complaintsProvider, utilsProvider, adsProvider, analyticsProvider, navigationProvider, blAdsProvider, userProvider, adminProvider, commentsProvider);
  }

  public static FeatureCommentsDependencies provideCommentsFeature(ApplicationModule instance,
      NetworkComponent networkComponent, SettingsComponent settingsComponent,
      VoteCoreComponent voteCoreComponent, ComplaintsComponent complaintsComponent,
      AppComponent appComponent, AdsComponent adsComponent, AnalyticsApi analyticsApi,
      NavigationRouter navigationRouter, AdsBlApi adsBlApi, UserComponent userComponent,
      AdminComponent adminComponent, CommentsApi commentsApi) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException when the module returns
    // null, so callers of this static method, and of get(), never receive null; any other result
    // is returned unchanged, and the arguments reach the module in the order received.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureCommentsComponent(networkComponent, settingsComponent, voteCoreComponent, complaintsComponent, appComponent, adsComponent, analyticsApi, navigationRouter, adsBlApi, userComponent, adminComponent, commentsApi));
  }

  @Override
  public FeatureCommentsDependencies get() {
    // Java evaluates these arguments left to right, so networkProvider is read first and
    // commentsProvider last; if any Provider throws, the later ones are not asked and the module
    // is never called.
    return provideCommentsFeature(component, networkProvider.get(), settingsProvider.get(), voteProvider.get(), complaintsProvider.get(), utilsProvider.get(), adsProvider.get(), analyticsProvider.get(), navigationProvider.get(), blAdsProvider.get(), userProvider.get(), adminProvider.get(), commentsProvider.get());
  }
}
