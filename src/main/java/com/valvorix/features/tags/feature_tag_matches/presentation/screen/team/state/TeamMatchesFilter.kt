/*
 * Criteria the team match list can be filtered by; BY_SEASON is the default.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state

enum class TeamMatchesFilter {
    BY_SEASON,
    BY_TOURNAMENT,
    BY_RESULT
}
