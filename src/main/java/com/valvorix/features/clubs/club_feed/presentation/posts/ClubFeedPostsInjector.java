/*
 * Static setters that place two Lazy dependencies into a ClubFeedPostsFragment, one in
 * viewModelFactory and one in adsDelegatesProvider. Neither is resolved at assignment time.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts;

import dagger.Lazy;

public abstract class ClubFeedPostsInjector {
   public static void setViewModelFactory(final ClubFeedPostsFragment target, final Lazy value) {
      target.viewModelFactory = value;
   }

   public static void setPostsAnalytics(final ClubFeedPostsFragment target, final Lazy value) {
      target.adsDelegatesProvider = value;
   }
}
