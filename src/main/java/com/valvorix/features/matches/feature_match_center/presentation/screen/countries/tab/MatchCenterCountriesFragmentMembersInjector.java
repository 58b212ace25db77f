/*
 * A single static setter that writes a dagger Lazy view model factory into a non-private
 * MatchCenterCountriesFragment field before use.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab;

import dagger.Lazy;

public abstract class MatchCenterCountriesFragmentMembersInjector {
    public static void injectViewModelFactory(MatchCenterCountriesFragment instance, Lazy viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
