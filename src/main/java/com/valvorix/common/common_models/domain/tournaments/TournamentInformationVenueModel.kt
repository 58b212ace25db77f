/*
 * Describes a venue, with name placed before tagId, unlike the ranking and team models; this order
 * matters for positional construction.
 */
package com.valvorix.common.common_models.domain.tournaments

data class TournamentInformationVenueModel(
    val name: String,
    val tagId: String,
    val capacity: Int
)
