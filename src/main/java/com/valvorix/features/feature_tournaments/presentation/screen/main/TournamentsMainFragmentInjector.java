/*
 * Sets the fragment's viewModelFactory field directly, so the fragment must already exist, and the
 * field must be visible from this package.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.main;

import com.valvorix.features.feature_tournaments.presentation.screen.main.view_model.TournamentsMainViewModelFactory;

public abstract class TournamentsMainFragmentInjector {
    public static void injectViewModel(TournamentsMainFragment instance, TournamentsMainViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
