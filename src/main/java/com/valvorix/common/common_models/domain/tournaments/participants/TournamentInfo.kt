/*
 * Participants under string keys, and a list of strings for each Int key.
 */
package com.valvorix.common.common_models.domain.tournaments.participants

data class TournamentInfo(
    val participantsInfo: Map<String, ParticipantInfo>,
    val tournamentPlayerSeasons: Map<Int, List<String>>,
)
