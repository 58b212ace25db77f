/*
 * Supplies ClubMatchesAnalytics from a ClubMatchesModule. get pulls an AnalyticsTracker from its
 * provider and passes it to the module's provideClubMatchesAnalytics. checkNotNullFromProvides
 * turns a null result into a NullPointerException. No instance is cached, so each get call repeats
 * both steps.
 */
package com.valvorix.features.clubs.club_matches.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.clubs.club_matches.domain.analytics.ClubMatchesAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClubMatchesAnalyticsFactory implements Factory {
   private final ClubMatchesModule component;

   private final Provider analyticsTrackerProvider;

   public ClubMatchesAnalyticsFactory(final ClubMatchesModule component,
         final Provider analyticsTrackerProvider) {
      this.component = component;
      this.analyticsTrackerProvider = analyticsTrackerProvider;
   }

   public static ClubMatchesAnalyticsFactory create(final ClubMatchesModule component,
         final Provider analyticsTrackerProvider) {
      return new ClubMatchesAnalyticsFactory(component, analyticsTrackerProvider);
   }

   public static ClubMatchesAnalytics provideAnalytics(final ClubMatchesModule instance,
         final AnalyticsTracker analyticsTracker) {
      return Preconditions.checkNotNullFromProvides(instance.provideClubMatchesAnalytics(analyticsTracker));
   }

   @Override
   public ClubMatchesAnalytics get() {
      // The cast assumes the provider yields an AnalyticsTracker and throws ClassCastException for
      // any other type.
      return provideAnalytics(this.component, (AnalyticsTracker)this.analyticsTrackerProvider.get());
   }
}
