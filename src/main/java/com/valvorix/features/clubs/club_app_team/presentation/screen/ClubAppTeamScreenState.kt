/*
 * Holds what the club team screen shows: the discussions badge, the premium button, the selected
 * tab and an optional sub-tab.
 */
package com.valvorix.features.clubs.club_app_team.presentation.screen

internal data class ClubAppTeamScreenState(
    val unreadDiscussions: Boolean = false,
    val showPremiumButton: Boolean = false,
    val selectedTab: ClubAppTeamTabType = ClubAppTeamTabType.LINE_UP,
    val subTab: String? = null,
)
