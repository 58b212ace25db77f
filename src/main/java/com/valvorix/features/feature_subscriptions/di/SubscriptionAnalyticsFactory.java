/*
 * Produces SubscriptionActions from an AnalyticsTracker through the module's
 * provideSubscriptionRepository. As a provider, get pulls a tracker from the stored provider and
 * builds a new result on each call. The static provideAnalytics does the same from a tracker
 * already in hand, and create is a shortcut for the constructor.
 */
package com.valvorix.features.feature_subscriptions.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.feature_subscriptions.domain.SubscriptionActions;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionAnalyticsFactory implements Factory<SubscriptionActions> {
  private final SubscriptionModule2 module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SubscriptionAnalyticsFactory(SubscriptionModule2 module,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SubscriptionActions get() {
    return provideAnalytics(module, analyticsTrackerProvider.get());
  }

  public static SubscriptionAnalyticsFactory create(SubscriptionModule2 module,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SubscriptionAnalyticsFactory(module, analyticsTrackerProvider);
  }

  public static SubscriptionActions provideAnalytics(SubscriptionModule2 instance,
      AnalyticsTracker analyticsTracker) {
    // A null result from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSubscriptionRepository(analyticsTracker));
  }
}
