/*
 * Static setters that place two Lazy dependencies into a ClubFeedNewsFragment, one in
 * viewModelFactory and one in adsDelegatesProvider. Neither is resolved at assignment time.
 */
package com.valvorix.features.clubs.club_feed.presentation.news;

import dagger.Lazy;

public abstract class ClubFeedNewsInjector {
   public static void setViewModelFactory(final ClubFeedNewsFragment target, final Lazy value) {
      target.viewModelFactory = value;
   }

   public static void setNewsAnalytics(final ClubFeedNewsFragment target, final Lazy value) {
      target.adsDelegatesProvider = value;
   }
}
