/*
 * Holds the layout resource id of the club team screen.
 */
package com.valvorix.features.clubs.club_app_team;

public abstract class ClubAppTeamLayouts {

    public static int clubAppTeamLayoutId = R.layout.club_app_team_fragment;
}
