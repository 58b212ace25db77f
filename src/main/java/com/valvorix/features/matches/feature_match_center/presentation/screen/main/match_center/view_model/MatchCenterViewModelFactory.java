/*
 * Dagger-style factory that builds a MatchCenterMainViewModelFactory from nine providers. create
 * wraps the providers in this factory. get forwards the stored providers, unresolved, through
 * newInstance to the MatchCenterMainViewModelFactory constructor. No provider is called here, and
 * every get produces a new MatchCenterMainViewModelFactory.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MatchCenterViewModelFactory implements Factory<MatchCenterMainViewModelFactory> {
   private final Provider coreDateProvider;
   private final Provider coreNavigationProvider;
   private final Provider interactorProvider;
   private final Provider mainEventListMediatorProvider;
   private final Provider userCountriesUseCaseProvider;
   private final Provider currentUserIdInteractorProvider;
   private final Provider matchAnalyticsInteractorProvider;
   private final Provider teamFavoriteStatusMediatorProvider;
   private final Provider stateFactoryProvider;

   /**
    * The parameter order starts with interactorProvider and stateFactoryProvider and differs from
    * the field declaration order. create, newInstance and get all use this same order. The
    * providers are raw types, so the compiler cannot catch two swapped arguments; the built
    * factory would simply receive the wrong dependency.
    */
   public MatchCenterViewModelFactory(
      Provider interactorProvider,
      Provider stateFactoryProvider,
      Provider coreNavigationProvider,
      Provider currentUserIdInteractorProvider,
      Provider matchAnalyticsInteractorProvider,
      Provider mainEventListMediatorProvider,
      Provider coreDateProvider,
      Provider userCountriesUseCaseProvider,
      Provider teamFavoriteStatusMediatorProvider
   ) {
      this.interactorProvider = interactorProvider;
      this.stateFactoryProvider = stateFactoryProvider;
      this.coreNavigationProvider = coreNavigationProvider;
      this.currentUserIdInteractorProvider = currentUserIdInteractorProvider;
      this.matchAnalyticsInteractorProvider = matchAnalyticsInteractorProvider;
      this.mainEventListMediatorProvider = mainEventListMediatorProvider;
      this.coreDateProvider = coreDateProvider;
      this.userCountriesUseCaseProvider = userCountriesUseCaseProvider;
      this.teamFavoriteStatusMediatorProvider = teamFavoriteStatusMediatorProvider;
   }

   public static MatchCenterViewModelFactory create(
      Provider interactorProvider,
      Provider stateFactoryProvider,
      Provider coreNavigationProvider,
      Provider currentUserIdInteractorProvider,
      Provider matchAnalyticsInteractorProvider,
      Provider mainEventListMediatorProvider,
      Provider coreDateProvider,
      Provider userCountriesUseCaseProvider,
      Provider teamFavoriteStatusMediatorProvider
   ) {
      // Arguments are passed in constructor order, not field order. Keep the two lists in step
      // when adding or removing a provider.
      return new MatchCenterViewModelFactory(
         interactorProvider,
         stateFactoryProvider,
         coreNavigationProvider,
         currentUserIdInteractorProvider,
         matchAnalyticsInteractorProvider,
         mainEventListMediatorProvider,
         coreDateProvider,
         userCountriesUseCaseProvider,
         teamFavoriteStatusMediatorProvider
      );
   }

   /**
    * The parameters are javax.inject.Provider, while the fields are dagger.internal.Provider. get
    * passes its fields here directly, so the two types must remain assignable.
    */
   public static MatchCenterMainViewModelFactory newInstance(
      javax.inject.Provider interactorProvider,
      javax.inject.Provider stateFactoryProvider,
      javax.inject.Provider coreNavigationProvider,
      javax.inject.Provider currentUserIdInteractorProvider,
      javax.inject.Provider matchAnalyticsInteractorProvider,
      javax.inject.Provider mainEventListMediatorProvider,
      javax.inject.Provider coreDateProvider,
      javax.inject.Provider userCountriesUseCaseProvider,
      javax.inject.Provider teamFavoriteStatusMediatorProvider
   ) {
      // The MatchCenterMainViewModelFactory constructor takes the nine providers positionally in
      // this order. Its parameter list must match for each dependency to land in the right slot.
      return new MatchCenterMainViewModelFactory(interactorProvider, stateFactoryProvider, coreNavigationProvider, currentUserIdInteractorProvider, matchAnalyticsInteractorProvider, mainEventListMediatorProvider, coreDateProvider, userCountriesUseCaseProvider, teamFavoriteStatusMediatorProvider);
   }

   @Override
   public MatchCenterMainViewModelFactory get() {
      // The provider references are forwarded without calling get on any of them. No instance is
      // cached, so two calls yield two distinct factories.
      return newInstance(
         this.interactorProvider,
         this.stateFactoryProvider,
         this.coreNavigationProvider,
         this.currentUserIdInteractorProvider,
         this.matchAnalyticsInteractorProvider,
         this.mainEventListMediatorProvider,
         this.coreDateProvider,
         this.userCountriesUseCaseProvider,
         this.teamFavoriteStatusMediatorProvider
      );
   }
}
