/*
 * Produces the BlogDependencies for the blog feature by passing ten resolved upstream objects to
 * ApplicationModule.provideBlogComponent. Each input is held as a Provider. get() resolves them
 * all in a fixed order and hands the results, with the stored module, to the static provideBlog,
 * which turns a null module result into a NullPointerException. Nothing is cached here, so every
 * get() asks each provider again and returns whatever the module returns on that call.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.example.feature_complaints_core.di.ComplaintsComponent;
import com.valvorix.common.common_bl.admin.di.AdminComponent;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.feature_blog.di.BlogDependencies;
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BlogComponentFactory implements Factory<BlogDependencies> {
  /**
   * Does the actual construction. It is not null-checked here, so a null module fails with a
   * NullPointerException only when get() first runs.
   */
  private final ApplicationModule module;

  private final Provider<AppComponent> utilsComponent;

  /**
   * Supplies the NavigationRouter itself rather than a component wrapping it.
   */
  private final Provider<NavigationRouter> navigationComponent;

  private final Provider<NetworkComponent> networkComponent;

  private final Provider<SettingsComponent> settingsComponent;

  private final Provider<VoteCoreComponent> voteComponent;

  private final Provider<ComplaintsComponent> complaintsComponent;

  private final Provider<AdsComponent> adsComponent;

  private final Provider<AnalyticsApi> analyticsComponent;

  private final Provider<AdminComponent> adminComponent;

  private final Provider<UserComponent> userComponent;

  /**
   * Only stores its arguments. No provider is resolved until get(), so a dependency that cannot be
   * provided shows up on first use, not at wiring time.
   */
  public BlogComponentFactory(ApplicationModule module, Provider<AppComponent> utilsComponent,
      Provider<NavigationRouter> navigationComponent, Provider<NetworkComponent> networkComponent,
      Provider<SettingsComponent> settingsComponent, Provider<VoteCoreComponent> voteComponent,
      Provider<ComplaintsComponent> complaintsComponent, Provider<AdsComponent> adsComponent,
      Provider<AnalyticsApi> analyticsComponent, Provider<AdminComponent> adminComponent,
      Provider<UserComponent> userComponent) {
    this.module = module;
    this.utilsComponent = utilsComponent;
    this.navigationComponent = navigationComponent;
    this.networkComponent = networkComponent;
    this.settingsComponent = settingsComponent;
    this.voteComponent = voteComponent;
    this.complaintsComponent = complaintsComponent;
    this.adsComponent = adsComponent;
    this.analyticsComponent = analyticsComponent;
    this.adminComponent = adminComponent;
    this.userComponent = userComponent;
  }

  @Override
  public BlogDependencies get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order. If
    // one throws, the later ones are not asked and the module is never called.
    return provideBlog(module, utilsComponent.get(), navigationComponent.get(), networkComponent.get(), settingsComponent.get(), voteComponent.get(), complaintsComponent.get(), adsComponent.get(), analyticsComponent.get(), adminComponent.get(), userComponent.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor, with no extra checks.
   */
  public static BlogComponentFactory create(ApplicationModule module, Provider<AppComponent> utilsComponent,
      Provider<NavigationRouter> navigationComponent, Provider<NetworkComponent> networkComponent,
      Provider<SettingsComponent> settingsComponent, Provider<VoteCoreComponent> voteComponent,
      Provider<ComplaintsComponent> complaintsComponent, Provider<AdsComponent> adsComponent,
      Provider<AnalyticsApi> analyticsComponent, Provider<AdminComponent> adminComponent,
      Provider<UserComponent> userComponent) {
    return new BlogComponentFactory(module, utilsComponent, navigationComponent, networkComponent, settingsComponent, voteComponent, complaintsComponent, adsComponent, analyticsComponent, adminComponent, userComponent);
  }

  /**
   * Lets callers that already hold resolved instances get the same construction and null check
   * without wrapping them in Provider objects.
   */
  public static BlogDependencies provideBlog(ApplicationModule instance,
      AppComponent utilsComponent, NavigationRouter navigationComponent,
      NetworkComponent networkComponent, SettingsComponent settingsComponent,
      VoteCoreComponent voteComponent, ComplaintsComponent complaintsComponent,
      AdsComponent adsComponent, AnalyticsApi analyticsComponent, AdminComponent adminComponent,
      UserComponent userComponent) {
    // Returns the module's value unchanged when it is non-null and throws NullPointerException
    // otherwise, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideBlogComponent(utilsComponent, navigationComponent, networkComponent, settingsComponent, voteComponent, complaintsComponent, adsComponent, analyticsComponent, adminComponent, userComponent));
  }
}
