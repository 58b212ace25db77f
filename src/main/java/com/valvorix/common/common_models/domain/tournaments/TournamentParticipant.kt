/*
 * A tournament participant by id, with name and logo.
 */
package com.valvorix.common.common_models.domain.tournaments

data class TournamentParticipant(
    val id: String,
    val name: String,
    val logo: String,
)
