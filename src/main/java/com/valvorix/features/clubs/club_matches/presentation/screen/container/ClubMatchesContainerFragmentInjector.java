/*
 * Static setter that injects the container view model factory by assigning it directly to a
 * ClubMatchesContainerFragment field.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.container;

import com.valvorix.features.clubs.club_matches.presentation.screen.container.view_model.ClubMatchesContainerViewModelFactory;

public abstract class ClubMatchesContainerFragmentInjector {
    public static void injectViewModelFactory(ClubMatchesContainerFragment fragment, ClubMatchesContainerViewModelFactory viewModel) {
        fragment.viewModelFactory = viewModel;
    }
}
