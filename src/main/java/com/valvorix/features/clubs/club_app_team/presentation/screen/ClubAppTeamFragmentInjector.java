package com.valvorix.features.clubs.club_app_team.presentation.screen;

import com.valvorix.features.clubs.club_app_team.presentation.screen.view_model.ClubAppTeamViewModelFactory;

/**
 * Holds static helpers only and is never instantiated.
 */
public abstract class ClubAppTeamFragmentInjector {

    // Field injection of the view model factory into the fragment.
    public static void injectViewModelFactory(ClubAppTeamFragment fragment,
            ClubAppTeamViewModelFactory viewModelFactory) {
        // Direct assignment needs the fragment field to be visible from this package.
        fragment.viewModelFactory = viewModelFactory;
    }
}
