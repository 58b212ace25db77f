/*
 * Pairs a tour name with the place recorded for it.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchTeamsPromotionTours(
    val place: Int,
    val tourName: String,
)
