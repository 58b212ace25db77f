package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.model

/**
 * Which rankings the tournament statistics tab shows: the players' or the teams'.
 */
enum class StatEntityType {
    PLAYERS,
    TEAMS,
}
