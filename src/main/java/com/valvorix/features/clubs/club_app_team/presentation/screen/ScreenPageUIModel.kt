/*
 * Describes one screen tab: its title, its tab type, and a lambda that builds a new fragment each
 * time it is called.
 */
package com.valvorix.features.clubs.club_app_team.presentation.screen

import androidx.fragment.app.Fragment

internal data class ScreenPageUIModel(
    val title: String,
    val type: ClubAppTeamTabType,
    val fragment: () -> Fragment,
)
