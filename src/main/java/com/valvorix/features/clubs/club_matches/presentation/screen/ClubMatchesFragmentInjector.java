/*
 * Static setters that write the injected ads delegates provider and the view model factory
 * straight into the fields of a ClubMatchesFragment.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen;

import com.valvorix.features.clubs.club_matches.presentation.screen.view_model.ClubMatchesViewModelFactory;

import dagger.Lazy;

public abstract class ClubMatchesFragmentInjector {
    /**
     * Takes a raw dagger Lazy, so the element type of the provider is not checked here.
     */
    public static void injectLazyProvider(ClubMatchesFragment fragment, Lazy lazyProvider) {
        fragment.adsDelegatesProvider = lazyProvider;
    }

    public static void injectViewModelFactory(ClubMatchesFragment fragment, ClubMatchesViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
