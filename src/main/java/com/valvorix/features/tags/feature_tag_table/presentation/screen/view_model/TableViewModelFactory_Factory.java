/*
 * Supplies TableViewModelFactory objects to the dependency graph without resolving any dependency
 * itself. Eighteen raw providers arrive through the constructor, or through create, which only
 * forwards them, and each stays unchanged in a final field. get() passes all eighteen through
 * newInstance into TableViewModelFactory's constructor. So each factory it returns receives
 * providers, not values, and every factory from one instance of this class shares the same
 * provider objects.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory that builds a new TableViewModelFactory on every get(). No instance is cached
 * here. The providers are passed by position, in TableViewModelFactory's constructor order.
 */
public final class TableViewModelFactory_Factory implements Factory {
   /**
    * The fields are set once in the constructor and never reassigned, so every get() reads the
    * same eighteen providers, and nothing in this class calls get() on any of them.
    */
   private final Provider teamTableProvider;

   private final Provider tournamentTableProvider;

   private final Provider teamSeasonsAndTournamentsProvider;

   private final Provider tournamentSeasonsProvider;

   private final Provider analyticsInteractorProvider;

   private final Provider headerBannerAdProvider;

   private final Provider footerBannerAdProvider;

   private final Provider eventMediatorProvider;

   private final Provider checkShouldShowTableHintProvider;

   private final Provider setNeverShowTableHintProvider;

   private final Provider saveTableHintIsShownProvider;

   private final Provider tournamentTeaserMatchesProvider;

   private final Provider favoriteMatchesInfoProvider;

   private final Provider saveFavoriteMatchesInfoProvider;

   private final Provider removeFavoriteMatchesInfoProvider;

   private final Provider tournamentTopPlayersStatsProvider;

   private final Provider appNavigatorProvider;

   private final Provider stateReducerProvider;

   /**
    * Stores each argument as given, with no null check and no call into it. All parameters are raw
    * Provider, so two swapped arguments still compile and only go wrong once TableViewModelFactory
    * uses them. The order here must match the field order that get() passes on.
    */
   public TableViewModelFactory_Factory(final Provider teamTableProvider, final Provider tournamentTableProvider, final Provider teamSeasonsAndTournamentsProvider, final Provider tournamentSeasonsProvider, final Provider analyticsInteractorProvider, final Provider headerBannerAdProvider, final Provider footerBannerAdProvider, final Provider eventMediatorProvider, final Provider checkShouldShowTableHintProvider, final Provider setNeverShowTableHintProvider, final Provider saveTableHintIsShownProvider, final Provider tournamentTeaserMatchesProvider, final Provider favoriteMatchesInfoProvider, final Provider saveFavoriteMatchesInfoProvider, final Provider removeFavoriteMatchesInfoProvider, final Provider tournamentTopPlayersStatsProvider, final Provider appNavigatorProvider, final Provider stateReducerProvider) {
      this.teamTableProvider = teamTableProvider;
      this.tournamentTableProvider = tournamentTableProvider;
      this.teamSeasonsAndTournamentsProvider = teamSeasonsAndTournamentsProvider;
      this.tournamentSeasonsProvider = tournamentSeasonsProvider;
      this.analyticsInteractorProvider = analyticsInteractorProvider;
      this.headerBannerAdProvider = headerBannerAdProvider;
      this.footerBannerAdProvider = footerBannerAdProvider;
      this.eventMediatorProvider = eventMediatorProvider;
      this.checkShouldShowTableHintProvider = checkShouldShowTableHintProvider;
      this.setNeverShowTableHintProvider = setNeverShowTableHintProvider;
      this.saveTableHintIsShownProvider = saveTableHintIsShownProvider;
      this.tournamentTeaserMatchesProvider = tournamentTeaserMatchesProvider;
      this.favoriteMatchesInfoProvider = favoriteMatchesInfoProvider;
      this.saveFavoriteMatchesInfoProvider = saveFavoriteMatchesInfoProvider;
      this.removeFavoriteMatchesInfoProvider = removeFavoriteMatchesInfoProvider;
      this.tournamentTopPlayersStatsProvider = tournamentTopPlayersStatsProvider;
      this.appNavigatorProvider = appNavigatorProvider;
      this.stateReducerProvider = stateReducerProvider;
   }

   /**
    * Only forwards to the constructor, in the same argument order, so calling create with a set of
    * providers behaves the same as constructing the class with them.
    */
   public static TableViewModelFactory_Factory create(final Provider teamTableProvider, final Provider tournamentTableProvider, final Provider teamSeasonsAndTournamentsProvider, final Provider tournamentSeasonsProvider, final Provider analyticsInteractorProvider, final Provider headerBannerAdProvider, final Provider footerBannerAdProvider, final Provider eventMediatorProvider, final Provider checkShouldShowTableHintProvider, final Provider setNeverShowTableHintProvider, final Provider saveTableHintIsShownProvider, final Provider tournamentTeaserMatchesProvider, final Provider favoriteMatchesInfoProvider, final Provider saveFavoriteMatchesInfoProvider, final Provider removeFavoriteMatchesInfoProvider, final Provider tournamentTopPlayersStatsProvider, final Provider appNavigatorProvider, final Provider stateReducerProvider) {
      return new TableViewModelFactory_Factory(teamTableProvider, tournamentTableProvider, teamSeasonsAndTournamentsProvider, tournamentSeasonsProvider, analyticsInteractorProvider, headerBannerAdProvider, footerBannerAdProvider, eventMediatorProvider, checkShouldShowTableHintProvider, setNeverShowTableHintProvider, saveTableHintIsShownProvider, tournamentTeaserMatchesProvider, favoriteMatchesInfoProvider, saveFavoriteMatchesInfoProvider, removeFavoriteMatchesInfoProvider, tournamentTopPlayersStatsProvider, appNavigatorProvider, stateReducerProvider);
   }

   /**
    * Builds a TableViewModelFactory straight from providers, without an instance of this class.
    * The parameters are javax.inject.Provider, and get() passes its dagger.internal.Provider
    * fields here, which works because dagger.internal.Provider is a javax.inject.Provider.
    */
   public static TableViewModelFactory newInstance(final javax.inject.Provider teamTableProvider, final javax.inject.Provider tournamentTableProvider, final javax.inject.Provider teamSeasonsAndTournamentsProvider, final javax.inject.Provider tournamentSeasonsProvider, final javax.inject.Provider analyticsInteractorProvider, final javax.inject.Provider headerBannerAdProvider, final javax.inject.Provider footerBannerAdProvider, final javax.inject.Provider eventMediatorProvider, final javax.inject.Provider checkShouldShowTableHintProvider, final javax.inject.Provider setNeverShowTableHintProvider, final javax.inject.Provider saveTableHintIsShownProvider, final javax.inject.Provider tournamentTeaserMatchesProvider, final javax.inject.Provider favoriteMatchesInfoProvider, final javax.inject.Provider saveFavoriteMatchesInfoProvider, final javax.inject.Provider removeFavoriteMatchesInfoProvider, final javax.inject.Provider tournamentTopPlayersStatsProvider, final javax.inject.Provider appNavigatorProvider, final javax.inject.Provider stateReducerProvider) {
      return new TableViewModelFactory(teamTableProvider, tournamentTableProvider, teamSeasonsAndTournamentsProvider, tournamentSeasonsProvider, analyticsInteractorProvider, headerBannerAdProvider, footerBannerAdProvider, eventMediatorProvider, checkShouldShowTableHintProvider, setNeverShowTableHintProvider, saveTableHintIsShownProvider, tournamentTeaserMatchesProvider, favoriteMatchesInfoProvider, saveFavoriteMatchesInfoProvider, removeFavoriteMatchesInfoProvider, tournamentTopPlayersStatsProvider, appNavigatorProvider, stateReducerProvider);
   }

   /**
    * Two calls give two distinct TableViewModelFactory objects built from identical provider
    * references, so anything they share can only come through those providers.
    */
   @Override
   public TableViewModelFactory get() {
      // The providers themselves are handed over, so this call resolves none of the dependencies.
      return newInstance(this.teamTableProvider, this.tournamentTableProvider, this.teamSeasonsAndTournamentsProvider, this.tournamentSeasonsProvider, this.analyticsInteractorProvider, this.headerBannerAdProvider, this.footerBannerAdProvider, this.eventMediatorProvider, this.checkShouldShowTableHintProvider, this.setNeverShowTableHintProvider, this.saveTableHintIsShownProvider, this.tournamentTeaserMatchesProvider, this.favoriteMatchesInfoProvider, this.saveFavoriteMatchesInfoProvider, this.removeFavoriteMatchesInfoProvider, this.tournamentTopPlayersStatsProvider, this.appNavigatorProvider, this.stateReducerProvider);
   }
}
