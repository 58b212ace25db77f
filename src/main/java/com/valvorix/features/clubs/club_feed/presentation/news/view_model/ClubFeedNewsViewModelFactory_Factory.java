/*
 * Builds ClubFeedNewsViewModelFactory instances from eight stored providers. The constructor and
 * create only keep them. get forwards the Provider objects, not their values, through newInstance
 * to the factory's constructor in a fixed positional order. No value is read or cached here, so
 * every get call yields a fresh factory. That factory decides when each dependency is actually
 * fetched.
 */
package com.valvorix.features.clubs.club_feed.presentation.news.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClubFeedNewsViewModelFactory_Factory implements Factory {
   private final Provider newsDataProvider;

   private final Provider newsRepositoryProvider;

   private final Provider newsRouterProvider;

   private final Provider newsAnalyticsProvider;

   private final Provider newsResourceProvider;

   private final Provider newsDispatcherProvider;

   /**
    * Like the other seven providers, this is stored without a null check and is read only when the
    * built factory uses it.
    */
   private final Provider newsFilterProvider;

   private final Provider newsPagerProvider;

   public ClubFeedNewsViewModelFactory_Factory(final Provider newsDataProvider,
         final Provider newsRepositoryProvider, final Provider newsRouterProvider,
         final Provider newsAnalyticsProvider, final Provider newsResourceProvider,
         final Provider newsDispatcherProvider, final Provider newsFilterProvider,
         final Provider newsPagerProvider) {
      this.newsDataProvider = newsDataProvider;
      this.newsRepositoryProvider = newsRepositoryProvider;
      this.newsRouterProvider = newsRouterProvider;
      this.newsAnalyticsProvider = newsAnalyticsProvider;
      this.newsResourceProvider = newsResourceProvider;
      this.newsDispatcherProvider = newsDispatcherProvider;
      this.newsFilterProvider = newsFilterProvider;
      this.newsPagerProvider = newsPagerProvider;
   }

   public static ClubFeedNewsViewModelFactory_Factory create(final Provider newsDataProvider,
         final Provider newsRepositoryProvider, final Provider newsRouterProvider,
         final Provider newsAnalyticsProvider, final Provider newsResourceProvider,
         final Provider newsDispatcherProvider, final Provider newsFilterProvider,
         final Provider newsPagerProvider) {
      return new ClubFeedNewsViewModelFactory_Factory(newsDataProvider, newsRepositoryProvider, newsRouterProvider, newsAnalyticsProvider, newsResourceProvider, newsDispatcherProvider, newsFilterProvider, newsPagerProvider);
   }

   /**
    * Arguments are taken by position alone. The order chosen in get decides which stored provider
    * lands in which constructor slot.
    */
   public static ClubFeedNewsViewModelFactory newInstance(final javax.inject.Provider mapper,
         final javax.inject.Provider newsRepository, final javax.inject.Provider newsAnalytics,
         final javax.inject.Provider newsRouter, final javax.inject.Provider adsHeaderRepository,
         final javax.inject.Provider adTracker, final javax.inject.Provider eventMediator,
         final javax.inject.Provider navigation) {
      return new ClubFeedNewsViewModelFactory(mapper, newsRepository, newsAnalytics, newsRouter, adsHeaderRepository, adTracker, eventMediator, navigation);
   }

   @Override
   public ClubFeedNewsViewModelFactory get() {
      // Traced by position: newsDataProvider fills mapper and newsRepositoryProvider fills
      // newsRepository. newsRouterProvider fills newsAnalytics and newsAnalyticsProvider fills
      // newsRouter. newsResourceProvider fills adsHeaderRepository and newsDispatcherProvider
      // fills adTracker. newsFilterProvider fills eventMediator and newsPagerProvider fills
      // navigation. Reordering this call changes those pairings.
      return newInstance(this.newsDataProvider, this.newsRepositoryProvider, this.newsRouterProvider, this.newsAnalyticsProvider, this.newsResourceProvider, this.newsDispatcherProvider, this.newsFilterProvider, this.newsPagerProvider);
   }
}
