/*
 * Carries one team's transfer filter and paging values, and all six fields are required.
 */
package com.valvorix.core.core_network.type

data class FilterTeamTransfersInput(
    val year: Int,
    val window: StatWindowTransfers,
    val transfersType: StatInOut,
    val currentPage: Int,
    val sort: StatTransferSort,
    val pageSize: Int,
)
