package com.valvorix.core.core_network.mapper

import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_models.domain.extensions.toText
import com.valvorix.common.common_models.domain.transfers.TournamentTransfersParams
import com.valvorix.common.common_models.domain.transfers.TransferParticipant
import com.valvorix.common.common_models.domain.transfers.TransferPlayer
import com.valvorix.common.common_models.domain.transfers.TransferRecord
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_models.domain.transfers.TransfersDirection
import com.valvorix.common.common_models.domain.transfers.TransfersPage
import com.valvorix.common.common_models.domain.transfers.TransfersSortType
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery
import com.valvorix.core.core_network.type.FilterTransfersInput
import com.valvorix.core.core_network.type.StatInOut
import com.valvorix.core.core_network.type.StatTransferSort
import com.valvorix.core.core_network.type.StatWindowTransfers
import com.valvorix.core.core_network.type.TransferType

/**
 * localeMapper is held but not read by any method here; commonMapper supplies career job titles.
 */
class TransfersMapper(
    private val localeMapper: LanguageMapper,
    private val commonMapper: NetworkMapper,
) {
    /**
     * Builds the transfers query for one tournament: the summer window that opens the season
     * (seasonId is its start year), all directions, the requested page of `take` items, optionally only
     * one team's moves.
     */
    fun toRequest(intent: TournamentTransfersParams, teamId: String?): GetTagTournamentTransfersQuery {
        // seasonId must be present and convertible to Int, otherwise building the request fails.
        // currentPage and take are passed through unchanged.
        val filter = FilterTransfersInput(
            year = intent.seasonId.requireValue().toInt(),
            window = toStatWindowTransfers(TransferWindowType.SUMMER),
            // An empty team list is sent as no value
            teams = Optional.presentIfNotNull(
                listOfNotNull(teamId).takeIf { it.isNotEmpty() },
            ),
            transfersType = toStatInOut(TransfersDirection.ALL),
            currentPage = intent.currentPage,
            sort = toStatTransferSort(intent),
            pageSize = intent.take,
        )
        // The query is addressed by tournamentId; the team restriction, if any, lives only inside
        // the filter.
        return GetTagTournamentTransfersQuery(
            id = intent.tournamentId,
            input = filter,
        )
    }

    fun toTransfersPage(
        pageSize: Int,
        data: GetTagTournamentTransfersQuery.StatTournament,
    ): TransfersPage {
        // hasMore compares the raw count, before filtering, with pageSize. Example: pageSize 20
        // with 20 entries returned, 3 of them filtered out, gives 17 transfers and hasMore = true.
        val items = data.careers.list
        // The requireValue calls on player and team run only after isValidTransfer has already
        // rejected null player and team. A transferValue that is not numeric text becomes a price
        // of 0.
        return TransfersPage(
            transfers = items
                .filter(::isValidTransfer)
                .map { item ->
                    TransferRecord(
                        player = toTransferDomain(
                            item.player.requireValue(),
                            item.occupation,
                        ),
                        teamIn = toTransferParticipant(item.team.requireValue()),
                        teamOut = toNullableParticipant(item.teamOut),
                        startDate = item.startDate.orEmpty(),
                        endDate = item.endDate.orEmpty(),
                        price = item.transferValue.toLongOrNull() ?: 0L,
                        currencyPrice = item.transferCurrency,
                        type = toDomainTransferType(item.transferType),
                    )
                },
            hasMore = items.size >= pageSize,
        )
    }

    /**
     * An entry is kept only when it has a player, a team, and one of the accepted transfer types.
     */
    private fun isValidTransfer(item: GetTagTournamentTransfersQuery.CareerEntry): Boolean {
        return item.player != null &&
            item.team != null &&
            isTransferType(item.transferType)
    }

    private fun isTransferType(transferType: TransferType): Boolean {
        return when (transferType) {
            TransferType.TRANSFER,
            TransferType.FREE_TRANSFER,
            TransferType.FREE_AGENT,
            TransferType.PLAYER_SWAP,
            TransferType.BACK_FROM_LOAN,
            TransferType.LOAN,
            -> true
            else -> false
        }
    }

    /**
     * The name and tag id fall back to empty strings. The flag and position come from the first
     * nationality and first position only, and become empty when those lists are null or empty.
     * The job title is derived from occupation by commonMapper.
     */
    private fun toTransferDomain(
        player: GetTagTournamentTransfersQuery.Player,
        occupation: String?,
    ): TransferPlayer {
        val tag = player.tag
        return TransferPlayer(
            id = player.id,
            tagId = tag?.id.orEmpty(),
            name = tag?.title?.defaultValue.orEmpty(),
            dateBorn = player.dateOfBirth,
            dateDead = tag?.extra?.onTagPersonExtra?.dateDeath.toText(),
            nationalPicture = tag?.logo?.url.toText(),
            playerCountryFlag = player.nationality?.firstOrNull()?.picture?.main.orEmpty(),
            position = player.positions?.firstOrNull()?.localizedPosition.orEmpty(),
            careerTitle = commonMapper.toCareerJobTitle(occupation),
        )
    }

    /**
     * Used for the receiving team, which the filter guarantees. country and its picture are read
     * without null checks.
     */
    private fun toTransferParticipant(
        team: GetTagTournamentTransfersQuery.Team,
    ): TransferParticipant {
        return TransferParticipant(
            id = team.id,
            tagId = team.tag?.id.orEmpty(),
            name = team.tag?.title?.defaultValue.orEmpty(),
            flagImage = team.country.picture.main,
        )
    }

    /**
     * Same field mapping as toTransferParticipant, but a null teamOut yields a null participant.
     */
    private fun toNullableParticipant(
        teamOut: GetTagTournamentTransfersQuery.TeamOut?,
    ): TransferParticipant? {
        return teamOut?.let { team ->
            TransferParticipant(
                id = team.id,
                tagId = team.tag?.id.orEmpty(),
                name = team.tag?.title?.defaultValue.orEmpty(),
                flagImage = team.country.picture.main,
            )
        }
    }

    /**
     * Four network kinds collapse into the domain TRANSFER. BACK_FROM_LOAN, UNKNOWN and LOAN map
     * one to one. Any other value throws UnsupportedOperationException.
     */
    private fun toDomainTransferType(type: TransferType): com.valvorix.common.common_models.domain.transfers.TransferType {
        return when (type) {
            TransferType.TRANSFER,
            TransferType.FREE_TRANSFER,
            TransferType.FREE_AGENT,
            TransferType.PLAYER_SWAP,
            -> com.valvorix.common.common_models.domain.transfers.TransferType.TRANSFER
            TransferType.BACK_FROM_LOAN -> com.valvorix.common.common_models.domain.transfers.TransferType.BACK_FROM_LOAN
            TransferType.UNKNOWN -> com.valvorix.common.common_models.domain.transfers.TransferType.UNKNOWN
            TransferType.LOAN -> com.valvorix.common.common_models.domain.transfers.TransferType.LOAN
            else -> throw UnsupportedOperationException("Unacceptable transferType type: ${type.name}")
        }
    }

    /**
     * Exhaustive when: adding a TransfersSortType value requires a new branch here.
     */
    private fun toStatTransferSort(params: TournamentTransfersParams): StatTransferSort {
        return when (params.sortType) {
            TransfersSortType.DESC_DATE -> StatTransferSort.DESC_DATE
            TransfersSortType.DESC_PRICE -> StatTransferSort.DESC_PRICE
        }
    }

    /**
     * Direction maps one to one; toRequest currently always passes ALL.
     */
    private fun toStatInOut(direction: TransfersDirection): StatInOut {
        return when (direction) {
            TransfersDirection.ALL -> StatInOut.ALL
            TransfersDirection.IN -> StatInOut.IN
            TransfersDirection.OUT -> StatInOut.OUT
        }
    }

    /**
     * Window maps one to one; toRequest currently always passes SUMMER.
     */
    private fun toStatWindowTransfers(window: TransferWindowType): StatWindowTransfers {
        return when (window) {
            TransferWindowType.SUMMER -> StatWindowTransfers.SUMMER
            TransferWindowType.WINTER -> StatWindowTransfers.WINTER
        }
    }

}
