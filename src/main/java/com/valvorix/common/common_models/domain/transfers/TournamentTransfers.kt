/*
 * A tournament's image and transfer records, with refreshing and more-data flags both false by
 * default.
 */
package com.valvorix.common.common_models.domain.transfers

data class TournamentTransfers(
    val tournamentImageUrl: String,
    val transfers: List<TransferRecord>,
    val isRefreshing: Boolean = false,
    val hasMoreData: Boolean = false,
)
