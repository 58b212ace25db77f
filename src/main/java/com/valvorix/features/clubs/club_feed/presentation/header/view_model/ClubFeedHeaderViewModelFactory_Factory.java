/*
 * Builds ClubFeedHeaderViewModelFactory instances from six stored providers. create and the
 * constructor only keep the providers. get hands the Provider objects themselves, not values read
 * from them, to newInstance, which passes them in the same order to the factory's constructor.
 * Nothing is resolved or cached here, so each get call makes a new factory. Its dependencies are
 * fetched only when that factory reads its providers.
 */
package com.valvorix.features.clubs.club_feed.presentation.header.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClubFeedHeaderViewModelFactory_Factory implements Factory {
   /**
    * The providers are kept exactly as passed, with no null check.
    */
   private final Provider headerDataProvider;

   private final Provider headerRepositoryProvider;

   private final Provider headerRouterProvider;

   private final Provider headerAnalyticsProvider;

   private final Provider headerResourceProvider;

   private final Provider headerDispatcherProvider;

   public ClubFeedHeaderViewModelFactory_Factory(final Provider headerDataProvider,
          final Provider headerRepositoryProvider, final Provider headerRouterProvider,
          final Provider headerAnalyticsProvider, final Provider headerResourceProvider,
          final Provider headerDispatcherProvider) {
      this.headerDataProvider = headerDataProvider;
      this.headerRepositoryProvider = headerRepositoryProvider;
      this.headerRouterProvider = headerRouterProvider;
      this.headerAnalyticsProvider = headerAnalyticsProvider;
      this.headerResourceProvider = headerResourceProvider;
      this.headerDispatcherProvider = headerDispatcherProvider;
   }

   public static ClubFeedHeaderViewModelFactory_Factory create(final Provider headerDataProvider,
         final Provider headerRepositoryProvider, final Provider headerRouterProvider,
         final Provider headerAnalyticsProvider, final Provider headerResourceProvider,
         final Provider headerDispatcherProvider) {
      return new ClubFeedHeaderViewModelFactory_Factory(headerDataProvider, headerRepositoryProvider, headerRouterProvider, headerAnalyticsProvider, headerResourceProvider, headerDispatcherProvider);
   }

   /**
    * Arguments are positional: the first becomes mapper, the second clubHeaderRepository, and so
    * on. The argument order in get therefore decides which provider fills which slot.
    */
   public static ClubFeedHeaderViewModelFactory newInstance(final javax.inject.Provider mapper, final javax.inject.Provider clubHeaderRepository,
         final javax.inject.Provider screenRouter, final javax.inject.Provider analytics,
         final javax.inject.Provider resourceManager, final javax.inject.Provider eventMediator) {
      return new ClubFeedHeaderViewModelFactory(mapper, clubHeaderRepository, screenRouter, analytics, resourceManager, eventMediator);
   }

   @Override
   public ClubFeedHeaderViewModelFactory get() {
      // Traced by position: headerDataProvider fills mapper and headerRepositoryProvider fills
      // clubHeaderRepository. headerRouterProvider fills screenRouter and headerAnalyticsProvider
      // fills analytics. headerResourceProvider fills resourceManager and headerDispatcherProvider
      // fills eventMediator.
      return newInstance(this.headerDataProvider, this.headerRepositoryProvider, this.headerRouterProvider, this.headerAnalyticsProvider, this.headerResourceProvider, this.headerDispatcherProvider);
   }
}
