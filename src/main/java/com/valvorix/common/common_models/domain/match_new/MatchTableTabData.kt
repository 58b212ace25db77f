/*
 * Gathers what a match's table tab needs: an optional table, playoff brackets, promotion data and
 * friendly standings, plus flags and both team ids.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchTableTabData(
    val tableData: MatchTableData?,
    val playoffData: MatchPlayoffBrackets?,
    val tournamentId: String,
    val tournamentTagId: String,
    val seasonIsNotFinished: Boolean,
    val teamsPromotionData: MatchTeamsPromotionData?,
    val isFriendly: Boolean,
    val isNationalTeamsMatch: Boolean,
    val friendlyTeamsStandings: FriendlyTeamsStandings?,
    val homeTeamId: String,
    val awayTeamId: String,
)
