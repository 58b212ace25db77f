/*
 * Holds each team's recent matches next to that team's MatchTeam details.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchTeamsLastFiveModel(
    val homeTeamLastMatches: List<LastFiveMatch>,
    val awayTeamLastMatches: List<LastFiveMatch>,
    val homeTeam: MatchTeam,
    val awayTeam: MatchTeam,
)
