/*
 * Stores a dagger Lazy in the tournament fragment's viewModelFactory field by direct assignment,
 * so that field must not become private.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament;

import dagger.Lazy;

public abstract class TagTournamentCostFragment_MembersInjector {
    public static void injectViewModelFactory(TagTournamentCostFragment tagTournamentCostFragment, Lazy viewModelFactory) {
        tagTournamentCostFragment.viewModelFactory = viewModelFactory;
    }
}
