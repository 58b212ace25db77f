package com.valvorix.features.tags.feature_tag_career.presentation.screen.state

/**
 * Which trophies the career tab lists: those won with teams as a player, or as a coach.
 */
enum class CareerTrophiesFilter {
    TEAM,
    COACH,
}
