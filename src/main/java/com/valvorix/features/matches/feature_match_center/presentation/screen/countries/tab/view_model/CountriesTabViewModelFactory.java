/*
 * Dagger-style factory that builds a MatchCenterCountriesViewModelFactory from seven providers.
 * create wraps the providers in this factory. get then forwards the stored providers, unresolved,
 * through newInstance to the MatchCenterCountriesViewModelFactory constructor. None of the
 * providers is called here, and every get returns a new MatchCenterCountriesViewModelFactory.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CountriesTabViewModelFactory implements Factory<MatchCenterCountriesViewModelFactory> {
   private final Provider analyticsTrackerProvider;
   private final Provider navigationRouterProvider;
   private final Provider screenStateFactoryProvider;
   private final Provider countryListMediatorProvider;
   private final Provider countryDataUseCaseProvider;
   private final Provider currentUserIdInteractorProvider;
   private final Provider subscribeCountryInteractorProvider;

   /**
    * The parameter order begins with countryListMediatorProvider and differs from the field
    * declaration order. create, newInstance and get all pass arguments in this same order. The
    * providers are raw types, so swapping two arguments would still compile but would wire the
    * wrong dependency into the built factory.
    */
   public CountriesTabViewModelFactory(
      Provider countryListMediatorProvider,
      Provider analyticsTrackerProvider,
      Provider countryDataUseCaseProvider,
      Provider currentUserIdInteractorProvider,
      Provider navigationRouterProvider,
      Provider screenStateFactoryProvider,
      Provider subscribeCountryInteractorProvider
   ) {
      this.countryListMediatorProvider = countryListMediatorProvider;
      this.analyticsTrackerProvider = analyticsTrackerProvider;
      this.countryDataUseCaseProvider = countryDataUseCaseProvider;
      this.currentUserIdInteractorProvider = currentUserIdInteractorProvider;
      this.navigationRouterProvider = navigationRouterProvider;
      this.screenStateFactoryProvider = screenStateFactoryProvider;
      this.subscribeCountryInteractorProvider = subscribeCountryInteractorProvider;
   }

   public static CountriesTabViewModelFactory create(
      Provider countryListMediatorProvider,
      Provider analyticsTrackerProvider,
      Provider countryDataUseCaseProvider,
      Provider currentUserIdInteractorProvider,
      Provider navigationRouterProvider,
      Provider screenStateFactoryProvider,
      Provider subscribeCountryInteractorProvider
   ) {
      return new CountriesTabViewModelFactory(countryListMediatorProvider, analyticsTrackerProvider, countryDataUseCaseProvider, currentUserIdInteractorProvider, navigationRouterProvider, screenStateFactoryProvider, subscribeCountryInteractorProvider);
   }

   /**
    * The parameters are javax.inject.Provider, while the fields are dagger.internal.Provider. get
    * passes its fields straight in, so the two types must stay assignable.
    */
   public static MatchCenterCountriesViewModelFactory newInstance(
      javax.inject.Provider countryListMediatorProvider,
      javax.inject.Provider analyticsTrackerProvider,
      javax.inject.Provider countryDataUseCaseProvider,
      javax.inject.Provider currentUserIdInteractorProvider,
      javax.inject.Provider navigationRouterProvider,
      javax.inject.Provider screenStateFactoryProvider,
      javax.inject.Provider subscribeCountryInteractorProvider
   ) {
      // The constructor receives the providers in exactly this parameter order, so the order here
      // must match that constructor's parameters.
      return new MatchCenterCountriesViewModelFactory(countryListMediatorProvider, analyticsTrackerProvider, countryDataUseCaseProvider, currentUserIdInteractorProvider, navigationRouterProvider, screenStateFactoryProvider, subscribeCountryInteractorProvider);
   }

   @Override
   public MatchCenterCountriesViewModelFactory get() {
      // Only the provider references are forwarded, with no get calls. Nothing is resolved at this
      // point, and no instance is cached between calls.
      return newInstance(
         this.countryListMediatorProvider,
         this.analyticsTrackerProvider,
         this.countryDataUseCaseProvider,
         this.currentUserIdInteractorProvider,
         this.navigationRouterProvider,
         this.screenStateFactoryProvider,
         this.subscribeCountryInteractorProvider
      );
   }
}
