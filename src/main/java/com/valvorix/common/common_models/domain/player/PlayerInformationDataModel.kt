/*
 * Holds one person's profile: home city and country, match and goal totals, and lists of trophies,
 * recommended teammates and transfers, each of which may be null.
 */
package com.valvorix.common.common_models.domain.player

data class PlayerInformationDataModel(
    val id: String,
    val type: FootballPersonType,
    val city: String,
    val country: String,
    val numberOfMatches: Int,
    val numberOfGoals: Int,
    val trophies: List<PlayerInformationTournamentModel>?,
    val recommendations: List<PlayerTeammate>?,
    val transfers: List<PlayerInformationTransferModel>?,
)
