/*
 * Writes two fields of an existing SelectedTournamentsGroupFragment directly:
 * injectViewModelFactory stores the Lazy into adsDelegatesProvider, and injectViewModel stores the
 * factory into viewModelFactory. Because that value is a dagger Lazy, the fragment can postpone
 * creating it until its first get.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group;

import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.view_model.SelectedTournamentsGroupViewModelFactory;

import dagger.Lazy;

public abstract class SelectedTournamentsGroupFragmentInjector {
    public static void injectViewModelFactory(SelectedTournamentsGroupFragment instance, Lazy adsDelegatesProvider) {
        instance.adsDelegatesProvider = adsDelegatesProvider;
    }

    public static void injectViewModel(SelectedTournamentsGroupFragment instance, SelectedTournamentsGroupViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
