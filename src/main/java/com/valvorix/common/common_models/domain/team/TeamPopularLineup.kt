package com.valvorix.common.common_models.domain.team

/** A team's most popular line-up: formation, title and the positions. */
data class TeamPopularLineup(
    val formation: String,
    val title: String,
    val items: List<LineupItem>,
    val tournamentId: String = "",
) {
    val formationName: String get() = formation
}
