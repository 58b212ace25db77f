/*
 * Enumerates team statistic kinds; several names overlap PlayerStatAttribute, but the two enums
 * are separate types.
 */
package com.valvorix.common.common_models.domain.statistics

enum class TeamStatAttribute {
    TOTAL_GOALS,
    TOTAL_CLEAN_SHEET,
    TOTAL_GOALS_CONCEDED,
    TOTAL_RED_CARD,
    TOTAL_YELLOW_CARD,
    TOTAL_OFFSIDE,
    TOTAL_PASS,
    TOTAL_FOULS,
    TOTAL_WAS_FOULED,
    TOTAL_ATTEMPTS_CONCEDED,
    TOTAL_CROSS,
    TOTAL_TOUCHES_IN_OPPOSITION_BOX,
    TOTAL_PASS_PCT,
}
