/*
 * Holds each option's votes and a total that is stored, not summed.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchPollCounts(
    val awayTeamVotes: Int,
    val homeTeamVotes: Int,
    val drawVotes: Int,
    val totalVotes: Int,
)
