/*
 * Gathers the view ids of the club team screen layout into static fields read by its binding
 * class.
 */
package com.valvorix.features.clubs.club_app_team;

public abstract class ClubAppTeamViewIds {

    public static int avatarId = R.id.team_avatar_image;
    public static int closeButtonId = R.id.close_button;
    public static int pagerId = R.id.team_pager;
    public static int tabContainerId = R.id.tab_container;
    public static int tabLayoutId = R.id.team_tabs;
    public static int teamHeaderId = R.id.team_header;
}
