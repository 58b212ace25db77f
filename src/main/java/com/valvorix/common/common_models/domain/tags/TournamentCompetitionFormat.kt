/*
 * Classifies a tournament as a cup, super cup or league, domestic or international, or UNKNOWN.
 */
package com.valvorix.common.common_models.domain.tags

enum class TournamentCompetitionFormat {
    INTERNATIONAL_CUP,
    INTERNATIONAL_SUPER_CUP,
    DOMESTIC_CUP,
    DOMESTIC_SUPER_CUP,
    DOMESTIC_LEAGUE,
    UNKNOWN
}
