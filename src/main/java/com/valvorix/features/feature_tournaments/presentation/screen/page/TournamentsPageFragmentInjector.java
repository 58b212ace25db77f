/*
 * Writes two fields of an existing TournamentsPageFragment directly: injectViewModelFactory stores
 * the Lazy into adsDelegatesProvider, and injectViewModel stores the view model factory into
 * viewModelFactory.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.page;

import com.valvorix.features.feature_tournaments.presentation.screen.page.view_model.TournamentsPageViewModelFactory;

import dagger.Lazy;

public abstract class TournamentsPageFragmentInjector {
    public static void injectViewModelFactory(TournamentsPageFragment instance, Lazy adsDelegatesProvider) {
        instance.adsDelegatesProvider = adsDelegatesProvider;
    }

    public static void injectViewModel(TournamentsPageFragment instance, TournamentsPageViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
