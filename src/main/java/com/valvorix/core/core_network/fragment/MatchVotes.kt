/*
 * Holds three integer vote counts: home, away and draw.
 */
package com.valvorix.core.core_network.fragment

data class MatchVotes(
    val drawVotes: Int,
    val awayTeamVotes: Int,
    val homeTeamVotes: Int,
)
