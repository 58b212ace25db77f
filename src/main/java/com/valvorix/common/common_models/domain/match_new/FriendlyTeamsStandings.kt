package com.valvorix.common.common_models.domain.match_new

/** Standings of the friendly tournaments both teams play in, one table each. */
data class FriendlyTeamsStandings(
    val matchStandingsDataList: List<MatchFriendlyTeamStandingsData>,
) {
    val teamsStandings: List<MatchFriendlyTeamStandingsData> get() = matchStandingsDataList
}
