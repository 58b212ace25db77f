package com.valvorix.common.common_models.domain.tournaments

/** Tournaments to suggest: domestic, European club and international team tournaments. */
data class RecommendedTournaments(
    val ru: List<TournamentModel>,
    val euro: List<TournamentModel>,
    val international: List<TournamentModel>,
) {
    val topTournaments: List<TournamentModel> get() = ru
    val internationalClubTournaments: List<TournamentModel> get() = euro
    val internationalTeamsTournaments: List<TournamentModel> get() = international
}
