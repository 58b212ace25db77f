package com.valvorix.features.clubs.club_app_team.di;

import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamFragment;

/**
 * The club team feature's own component, built by DaggerClubAppTeamComponent from the outside
 * ClubAppTeamComponent; it injects the screen's view model factory.
 */
public abstract class FeatureClubAppTeamComponent {

    public abstract void inject(ClubAppTeamFragment fragment);
}
