/*
 * A participant's id and name, held as a map value in TournamentInfo.
 */
package com.valvorix.common.common_models.domain.tournaments.participants

data class ParticipantInfo(
    val id: String,
    val name: String,
)
