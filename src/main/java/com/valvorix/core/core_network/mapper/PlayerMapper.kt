/*
 * Maps a player's network information fragment, plus an optional set of recommended players, into
 * the domain player-information model. mapPlayer is the single public entry. It returns null when
 * there is no player data, and otherwise fills counts, trophies, teammates and club transfers
 * through private helpers. Each list helper skips entries it cannot fully map instead of failing,
 * and mapTransferType narrows network transfer types to four domain kinds.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.player.PlayerInformationDataModel
import com.valvorix.common.common_models.domain.player.PlayerInformationTournamentModel
import com.valvorix.common.common_models.domain.player.PlayerInformationTransferModel
import com.valvorix.common.common_models.domain.player.PlayerTeammate
import com.valvorix.common.common_models.domain.transfers.TransferType
import com.valvorix.core.core_network.fragment.RecommendationPlayers
import com.valvorix.core.core_network.fragment.PlayerInformationFragment
import com.valvorix.core.core_network.fragment.TagFragment
import com.valvorix.core.core_network.type.TransferType as NetworkTransferType

class PlayerMapper(
    private val commonMapper: NetworkMapper
) {

    /**
     * The two inputs are independent. A null playerMainStatsData only makes recommendations null,
     * and the player still maps.
     */
    fun mapPlayer(
        playerData: PlayerInformationFragment?,
        playerMainStatsData: RecommendationPlayers?
    ): PlayerInformationDataModel? =
        playerData?.let {
            // Match and goal counts fall back to 0 when the total stats hold null. A missing birth
            // country becomes an empty string.
            PlayerInformationDataModel(
                id = it.id,
                type = it.type.let(commonMapper::toFootballPersonType),
                city = it.placeOfBirth,
                country = it.countryOfBirth?.firstOrNull()?.name.orEmpty(),
                numberOfMatches = it.totalStat.matchesPlayed ?: 0,
                numberOfGoals = it.totalStat.goalsScored ?: 0,
                trophies = mapTeams(it.trophies),
                recommendations = mapTeammates(
                    data = playerMainStatsData,
                    currentPlayerId = it.id
                ),
                transfers = mapTransfers(data = it.careersGroup?.club),
            )
        }

    /**
     * Trophies without a tournament are dropped, so three trophies with one lacking a tournament
     * give two models.
     */
    private fun mapTeams(
        trophies: List<TagFragment.Trophy>
    ): List<PlayerInformationTournamentModel> = trophies.mapNotNull { trophy ->
        trophy.tournament?.let { tournament ->
            PlayerInformationTournamentModel(
                id = tournament.tag?.id.orEmpty(),
                url = tournament.url.orEmpty(),
                name = tournament.name,
            )
        }
    }

    // The current player is left out of his own teammates list.
    private fun mapTeammates(
        data: RecommendationPlayers?,
        currentPlayerId: String?,
    ): List<PlayerTeammate>? = data?.players?.mapNotNull { teammate ->
        if (teammate == null) return@mapNotNull null
        // When statObject or onStatPlayer is null, the compared id is null. Against a non-null
        // current id that never matches, so such a teammate is kept. A blank or null title drops
        // the entry even if the ids differ.
        teammate.title.defaultValue?.takeIf { it.isNotEmpty() && teammate.statObject?.onStatPlayer?.playerId != currentPlayerId }?.let {
            PlayerTeammate(
                id = teammate.playerId,
                teammateName = it
            )
        }
    }

    private fun mapTransfers(data: List<PlayerInformationFragment.Club?>?): List<PlayerInformationTransferModel>? = data?.mapNotNull { transfer ->
        val currentTeam = transfer?.team
        // Null entries and clubs without a team are skipped, not mapped with empty names.
        if (transfer == null || currentTeam == null) {
            return@mapNotNull null
        }
        // Transfer types that mapTransferType does not cover also drop the whole entry.
        val transferType = mapTransferType(transfer.transferType) ?: return@mapNotNull null
        // The tag id is preferred over the team's own id. A transferValue that is not a whole
        // number, such as "1.5", becomes price 0. A missing start date becomes an empty string.
        PlayerInformationTransferModel(
            teamName = currentTeam.name,
            teamId = currentTeam.tag?.id ?: currentTeam.id,
            price = transfer.transferValue.toLongOrNull() ?: 0,
            transferCurrency = transfer.transferCurrency,
            type = transferType,
            transferStartDate = transfer.startDate.orEmpty(),
        )
    }

    /**
     * Four network kinds collapse into TRANSFER, so free transfers, free agents and swaps look
     * like paid transfers afterwards. The else branch returns null for any other enum value, which
     * mapTransfers treats as a skip.
     */
    private fun mapTransferType(transferType: NetworkTransferType): TransferType? = when (transferType) {
        NetworkTransferType.TRANSFER, NetworkTransferType.FREE_TRANSFER, NetworkTransferType.FREE_AGENT, NetworkTransferType.PLAYER_SWAP -> TransferType.TRANSFER
        NetworkTransferType.BACK_FROM_LOAN -> TransferType.BACK_FROM_LOAN
        NetworkTransferType.UNKNOWN -> TransferType.UNKNOWN
        NetworkTransferType.LOAN -> TransferType.LOAN
        else -> null
    }
}
