package com.valvorix.common.common_models.domain.season

/**
 * A tournament a player has statistics in, with its seasons.
 */
data class PlayerStatTournamentDataModel(
    val tagId: String,
    val id: String,
    val tournamentName: String,
    val seasons: List<Season>,
) {
    val name: String get() = tournamentName
}
