package com.valvorix.common.common_models.domain.match

data class MatchTournamentSeason(
    val id: String,
    val name: String = "",
    val tournaments: List<MatchItem> = emptyList(),
    val rounds: List<MatchRound> = emptyList(),
    val participants: List<MatchParticipant> = emptyList(),
)

/** A stage of a tournament season; a league stage has numbered tours. */
data class MatchRound(
    val id: String,
    val name: String,
    val tours: List<MatchTour> = emptyList(),
)

data class MatchTour(
    val number: Int,
    val name: String,
)

data class MatchParticipant(
    val id: String,
    val name: String,
)
