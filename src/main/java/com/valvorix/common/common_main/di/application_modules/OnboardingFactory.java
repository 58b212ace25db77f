/*
 * Assembles OnboardingDependencies from seven bindings: the AppComponent, NavigationRouter,
 * UserComponent, AnalyticsApi, SettingsApi, SubscriptionsApi and AuthApi. The constructor and
 * create capture one provider per binding. get() resolves all seven in a fixed order and hands
 * them to ApplicationModule.provideOnboardingComponent through the static provideOnboarding. The
 * module's result is checked for null before it is returned. Nothing is cached, so each get() call
 * runs the module again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.settings.di.SettingsApi;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_auth.di.AuthApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.features.onboarding.di.OnboardingDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingFactory implements Factory<OnboardingDependencies> {
  private final ApplicationModule module;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<NavigationRouter> navigationProvider;

  /**
   * Same UserComponent type that UserFactory in this package returns.
   */
  private final Provider<UserComponent> userProvider;

  private final Provider<AnalyticsApi> analyticsProvider;

  /**
   * Same SettingsApi type that SettingsFactory in this package builds from a SettingsSource.
   */
  private final Provider<SettingsApi> settingsProvider;

  /**
   * Same SubscriptionsApi type that SubscriptionsFactory in this package builds from a
   * SubscriptionsBlComponent.
   */
  private final Provider<SubscriptionsApi> subscriptionsProvider;

  private final Provider<AuthApi> authProvider;

  public OnboardingFactory(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<NavigationRouter> navigationProvider, Provider<UserComponent> userProvider,
      Provider<AnalyticsApi> analyticsProvider, Provider<SettingsApi> settingsProvider,
      Provider<SubscriptionsApi> subscriptionsProvider, Provider<AuthApi> authProvider) {
    this.module = module;
    this.utilsProvider = utilsProvider;
    this.navigationProvider = navigationProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.authProvider = authProvider;
  }

  public static OnboardingFactory create(ApplicationModule module, Provider<AppComponent> utilsProvider,
      Provider<NavigationRouter> navigationProvider, Provider<UserComponent> userProvider,
      Provider<AnalyticsApi> analyticsProvider, Provider<SettingsApi> settingsProvider,
      Provider<SubscriptionsApi> subscriptionsProvider, Provider<AuthApi> authProvider) {
    return new OnboardingFactory(module, utilsProvider, navigationProvider, userProvider, analyticsProvider, settingsProvider, subscriptionsProvider, authProvider);
  }

  public static OnboardingDependencies provideOnboarding(ApplicationModule instance,
      AppComponent utils, NavigationRouter navigation, UserComponent user, AnalyticsApi analytics,
      SettingsApi settings, SubscriptionsApi subscriptions, AuthApi auth) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingComponent(utils, navigation, user, analytics, settings, subscriptions, auth));
  }

  @Override
  public OnboardingDependencies get() {
    // Resolves utils, navigation, user, analytics, settings, subscriptions and auth, in that
    // order. If any provider throws, the later providers are not called and the module method does
    // not run.
    return provideOnboarding(module, utilsProvider.get(), navigationProvider.get(), userProvider.get(), analyticsProvider.get(), settingsProvider.get(), subscriptionsProvider.get(), authProvider.get());
  }
}
