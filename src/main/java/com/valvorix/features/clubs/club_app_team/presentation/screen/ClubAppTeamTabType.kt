/*
 * Identifies the three tabs that the club team screen can select.
 */
package com.valvorix.features.clubs.club_app_team.presentation.screen

enum class ClubAppTeamTabType {
    LINE_UP,
    TRANSFERS,
    STATISTICS,
}
