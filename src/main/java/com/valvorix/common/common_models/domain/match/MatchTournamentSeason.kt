package com.valvorix.common.common_models.domain.match

data class MatchTournamentSeason(
    val id: String,
    val tournaments: List<MatchItem> = emptyList(),
    val rounds: List<MatchItem> = emptyList(),
    val participants: List<MatchItem> = emptyList(),
)
