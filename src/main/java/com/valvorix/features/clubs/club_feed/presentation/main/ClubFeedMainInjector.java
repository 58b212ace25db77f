/*
 * Static setters that fill three fields of a ClubFeedMainFragment: a Lazy view model factory, a
 * ReviewFlowLauncher, and a second Lazy.
 */
package com.valvorix.features.clubs.club_feed.presentation.main;

import com.valvorix.features.feature_rate_us.domain.ReviewFlowLauncher;

import dagger.Lazy;

public abstract class ClubFeedMainInjector {
   public static void setViewModelFactory(final ClubFeedMainFragment target, final Lazy value) {
      target.viewModelFactory = value;
   }

   public static void setRateUsInteractor(final ClubFeedMainFragment target, final ReviewFlowLauncher value) {
      // The launcher is stored in inAppRateUsUIController.
      target.inAppRateUsUIController = value;
   }

   public static void setRouter(final ClubFeedMainFragment target, final Lazy value) {
      // The Lazy passed to setRouter is stored in adsDelegatesProvider.
      target.adsDelegatesProvider = value;
   }
}
