/*
 * A single static setter that puts a Lazy view model factory into a ClubFeedHeaderFragment field,
 * so the factory is created only on its first get.
 */
package com.valvorix.features.clubs.club_feed.presentation.header;

import dagger.Lazy;

public abstract class ClubFeedHeaderInjector {
   public static void setViewModelFactory(final ClubFeedHeaderFragment target, final Lazy value) {
      target.viewModelFactory = value;
   }
}
