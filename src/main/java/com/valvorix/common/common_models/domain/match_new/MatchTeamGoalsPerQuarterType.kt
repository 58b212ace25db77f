/*
 * Enumerates six numbered goal periods plus one bucket covering all remaining periods.
 */
package com.valvorix.common.common_models.domain.match_new

enum class MatchTeamGoalsPerQuarterType {
    FIRST_QUARTER,
    SECOND_QUARTER,
    THIRD_QUARTER,
    FOURTH_QUARTER,
    FIFTH_QUARTER,
    SIXTH_QUARTER,
    REMAINING_QUARTERS
}
