/*
 * Builds TransferTournament models for the transfer widget from the top-league query, passing each
 * tournament's transfer windows to TransferWindowsMapper.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.transfers.TransferTournament
import com.valvorix.core.core_network.GetTransfersWidgetTopTournamentsQuery

class TournamentTransfersMapper(
    private val transferWindowsMapper: TransferWindowsMapper
) {

    /**
     * Null list entries are skipped, and so are entries whose object is not a StatTournament.
     */
    fun mapTournaments(tournaments: List<GetTransfersWidgetTopTournamentsQuery.StatTopLeague?>) =
        tournaments.mapNotNull {
            // When there is no tag, the tag is an empty string, and the webp logo variant is the
            // one used.
            it?.onStatTournament?.let { tournament ->
                TransferTournament(
                    id = tournament.id,
                    tag = tournament.tag?.id.orEmpty(),
                    name = tournament.name,
                    logoUrl = tournament.logo.webp,
                    transferWindows = transferWindowsMapper.toTransferWindows(tournament.transferWindows.map { it.transferWindowFragment })
                )
            }
        }

}
