/*
 * Holds one side's id, name and logo, with a nullable score and penalty score.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchTeamInfo(
    val id: String,
    val name: String,
    val logo: String,
    val score: Int?,
    val penaltyScore: Int? = null,
)
