package com.valvorix.common.common_models.domain.transfers

/** One page (from 1) of a team's transfers in one window, by direction and order (GetTagTeamTransfers). */
data class TeamTransfersRequest(
    val teamId: String,
    val limit: Int,
    val page: Int = 1,
    val year: Int,
    val window: TransferWindowType,
    val direction: TransfersDirection = TransfersDirection.ALL,
    val sort: TransfersSortType = TransfersSortType.DESC_DATE,
)
