package com.valvorix.common.common_models.domain.match_new

/**
 * Carries both a tournament id and a separate tournament tag id.
 */
data class MatchFriendlyTeamStandingsData(
    val table: List<MatchTeamStandingsRowModel>,
    val tournamentName: String,
    val seasonName: String,
    val tournamentId: String,
    val tournamentTagId: String
)
