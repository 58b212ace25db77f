package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_models.domain.extensions.toText
import com.valvorix.common.common_models.domain.transfers.TeamTransfersRequest
import com.valvorix.common.common_models.domain.transfers.TransferParticipant
import com.valvorix.common.common_models.domain.transfers.TransferPlayer
import com.valvorix.common.common_models.domain.transfers.TransferRecord
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_models.domain.transfers.TransfersDirection
import com.valvorix.common.common_models.domain.transfers.TransfersPage
import com.valvorix.common.common_models.domain.transfers.TransfersSortType
import com.valvorix.core.core_network.GetTagTeamTransfersQuery
import com.valvorix.core.core_network.type.FilterTeamTransfersInput
import com.valvorix.core.core_network.type.StatInOut
import com.valvorix.core.core_network.type.StatTransferSort
import com.valvorix.core.core_network.type.StatWindowTransfers
import com.valvorix.core.core_network.type.TransferType

/**
 * The team twin of TransfersMapper: builds GetTagTeamTransfersQuery from a team transfers request
 * and turns its stat_team careers into one page of transfers.
 */
class TagTeamTransfersMapper(
    private val localeMapper: LanguageMapper,
    private val commonMapper: NetworkMapper,
) {
    /** The teamId given by the source wins over the request's own. */
    fun toRequest(request: TeamTransfersRequest, teamId: String?): GetTagTeamTransfersQuery =
        GetTagTeamTransfersQuery(
            id = teamId ?: request.teamId,
            input = FilterTeamTransfersInput(
                year = request.year,
                window = when (request.window) {
                    // Each when here is an expression over a domain enum, so it must be
                    // exhaustive: a new window, direction or sort value fails to compile until it
                    // is mapped.
                    TransferWindowType.SUMMER -> StatWindowTransfers.SUMMER
                    TransferWindowType.WINTER -> StatWindowTransfers.WINTER
                },
                transfersType = when (request.direction) {
                    // Directions map one to one onto the server's in/out values.
                    TransfersDirection.ALL -> StatInOut.ALL
                    TransfersDirection.IN -> StatInOut.IN
                    TransfersDirection.OUT -> StatInOut.OUT
                },
                currentPage = request.page,
                sort = when (request.sort) {
                    // Both sorts are descending; there is no ascending option to map.
                    TransfersSortType.DESC_DATE -> StatTransferSort.DESC_DATE
                    TransfersSortType.DESC_PRICE -> StatTransferSort.DESC_PRICE
                },
                pageSize = request.limit,
            ),
        )

    /** As in TransfersMapper, paging is judged on the raw item count, before invalid entries are dropped. */
    fun toTransfersPage(pageSize: Int, statTeam: GetTagTeamTransfersQuery.StatTeam): TransfersPage {
        // The raw list is kept apart so hasMore counts entries before filtering. A full page of 20
        // with 3 invalid entries shows 17 records yet still reports more.
        val items = statTeam.careers.list
        // An entry is kept only with a player, an incoming team and a type that maps, and the
        // requireValue calls below are reached only for such entries, so this check and the
        // mapping must stay in step. The incoming team's flag reads country.picture while the
        // outgoing team's reads country.mainData. The price is 0 when transferValue is not a whole
        // number, so "1.5" gives 0.
        return TransfersPage(
            transfers = items
                .filter { it.player != null && it.team != null && toDomainTransferType(it.transferType) != null }
                .map { item ->
                    TransferRecord(
                        player = toTransferPlayer(item.player.requireValue(), item.occupation),
                        teamIn = item.team.requireValue().let { team ->
                            TransferParticipant(
                                id = team.id,
                                tagId = team.tag?.id.orEmpty(),
                                name = team.tag?.title?.defaultValue.orEmpty(),
                                flagImage = team.country.picture.main,
                            )
                        },
                        teamOut = item.teamOut?.let { team ->
                            TransferParticipant(
                                id = team.id,
                                tagId = team.tag?.id.orEmpty(),
                                name = team.tag?.title?.defaultValue.orEmpty(),
                                flagImage = team.country.mainData.main,
                            )
                        },
                        startDate = item.startDate.orEmpty(),
                        endDate = item.endDate.orEmpty(),
                        price = item.transferValue.toLongOrNull() ?: 0L,
                        currencyPrice = item.transferCurrency,
                        type = toDomainTransferType(item.transferType).requireValue(),
                    )
                },
            hasMore = items.size >= pageSize,
        )
    }

    /**
     * The name is the tag title, empty without a tag. The flag is the first nationality's picture
     * and the position the first localized position. The death date and picture URL go through
     * toText, and the occupation becomes a career title through NetworkMapper.
     */
    private fun toTransferPlayer(player: GetTagTeamTransfersQuery.PlayerData, occupation: String?): TransferPlayer {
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

    /** Null for the kinds of move that are not transfers (they are left out of the page). */
    private fun toDomainTransferType(type: TransferType) = when (type) {
        // Both enums are named TransferType and the network one is imported, so the domain one is
        // written out in full. Four kinds of move collapse into the single domain TRANSFER.
        TransferType.TRANSFER,
        TransferType.FREE_TRANSFER,
        TransferType.FREE_AGENT,
        TransferType.PLAYER_SWAP,
        -> com.valvorix.common.common_models.domain.transfers.TransferType.TRANSFER
        // Loan returns and loans keep their own domain types, and every other server type falls to
        // null.
        TransferType.BACK_FROM_LOAN -> com.valvorix.common.common_models.domain.transfers.TransferType.BACK_FROM_LOAN
        TransferType.LOAN -> com.valvorix.common.common_models.domain.transfers.TransferType.LOAN
        else -> null
    }
}
