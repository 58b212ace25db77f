/*
 * Names the three ways team matches are filtered: season, tournament, result.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.state

enum class TeamMatchesFilter {
    BY_SEASON,
    BY_TOURNAMENT,
    BY_RESULT
}
