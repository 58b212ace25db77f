/*
 * Carries the paging, sort, year, window and direction filters for requesting one team's
 * transfers.
 */
package com.valvorix.common.common_models.domain.transfers

data class TeamTransfersIntent(
    val teamId: String,
    val pageSize: Int,
    val targetPage: Int,
    val order: TransfersSortType,
    val year: Int,
    val window: TransferWindowType,
    val direction: TransfersDirection
)
