/*
 * Static setters that write dependencies straight into a ClubFeedContainerFragment's fields, one
 * field per call, so the fragment receives them without constructor arguments. Each setter only
 * assigns and does no null check.
 */
package com.valvorix.features.clubs.club_feed.presentation.container;

import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.features.clubs.club_feed.presentation.container.view_model.ClubFeedContainerViewModelFactory;

import dagger.Lazy;

public abstract class ClubFeedContainerInjector {
   public static void setAppTypeHolder(final ClubFeedContainerFragment target, final AppTypeHolder value) {
      target.appTypeHolder = value;
   }

   /**
    * The Lazy is stored in lazyDependency. Whatever it wraps is built only when the fragment first
    * calls get on it.
    */
   public static void setViewModelFactory(final ClubFeedContainerFragment target, final Lazy value) {
      target.lazyDependency = value;
   }

   /**
    * This setter assigns the factory directly to viewModelFactory, with no Lazy wrapper.
    */
   public static void setContainerViewModel(final ClubFeedContainerFragment target, final ClubFeedContainerViewModelFactory value) {
      target.viewModelFactory = value;
   }
}
