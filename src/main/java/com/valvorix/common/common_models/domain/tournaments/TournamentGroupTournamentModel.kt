/*
 * A tournament within a group; its tagId is empty unless given.
 */
package com.valvorix.common.common_models.domain.tournaments

data class TournamentGroupTournamentModel(
    val id: String,
    val name: String,
    val logoUrl: String,
    val tagId: String = "",
)
