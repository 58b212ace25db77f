/*
 * Static helper that asks FeatureRateUsModule for the rate-us analytics tracker built around the
 * given AnalyticsTracker, throwing NullPointerException if the module returns null.
 */
package com.valvorix.features.feature_rate_us.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.feature_rate_us.domain.RateUsAnalyticsTracker;

import dagger.internal.Factory;

public abstract class RateUsAnalyticsFactory implements Factory<RateUsAnalyticsTracker> {
  public static RateUsAnalyticsTracker provideAnalytics(FeatureRateUsModule instance,
      AnalyticsTracker analyticsTracker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRateUsAnalytics(analyticsTracker));
  }
}
