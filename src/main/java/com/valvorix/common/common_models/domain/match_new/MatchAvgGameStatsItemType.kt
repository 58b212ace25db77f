/*
 * Enumerates eight averaged per-game statistic kinds, from total scoring attempts down to red
 * cards.
 */
package com.valvorix.common.common_models.domain.match_new

enum class MatchAvgGameStatsItemType {
    TOTAL_SCORING_ATT,
    ON_TARGET_SCORING_ATT,
    POSSESSION_PERCENTAGE,
    CORNER_TAKEN,
    FK_FOUL_LOST,
    TOTAL_OFFSIDE,
    TOTAL_YELLOW_CARD,
    TOTAL_RED_CARD
}
