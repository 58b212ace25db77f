/*
 * Flattens a tournament's seasons into two maps: participant info keyed by id, and season year
 * mapped to the ids taking part that year. Both maps are filled in a single pass over the seasons
 * and then wrapped in TournamentInfo.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.tournaments.participants.ParticipantInfo
import com.valvorix.common.common_models.domain.tournaments.participants.TournamentInfo
import com.valvorix.core.core_network.GetTournamentParticipantsQuery

class TransfersTournamentMapper {
    fun mapTournamentTransfers(
        tournament: GetTournamentParticipantsQuery.StatTournament
    ): TournamentInfo {
        val participantsInfo = hashMapOf<String, ParticipantInfo>()
        val tournamentPlayerSeasons = mutableMapOf<Int, MutableList<String>>()

        tournament.seasons?.forEach { season ->
            val participants = mutableListOf<String>()

            season?.participants?.forEach { participant ->
                participants += participant.id
                // A participant appearing in several seasons keeps the name from the last season
                // visited.
                participantsInfo.put(
                    participant.id,
                    ParticipantInfo(
                        id = participant.id,
                        name = participant.tag?.title?.defaultValue ?: ""
                    )
                )
            }

            // A season with a missing or non-numeric year is skipped at this point, after its
            // participants were already put into participantsInfo. A repeated year replaces the
            // earlier list for that year.
            tournamentPlayerSeasons.put(
                key = season?.year?.toIntOrNull() ?: return@forEach,
                value = participants
            )
        }

        return TournamentInfo(participantsInfo, tournamentPlayerSeasons)

    }
}
