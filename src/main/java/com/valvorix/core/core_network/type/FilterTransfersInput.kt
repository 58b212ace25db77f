/*
 * Transfer filter input where only teams is Optional, so it can be Absent, null or a list, while
 * the other six fields must be given.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

data class FilterTransfersInput(
    val year: Int,
    val window: StatWindowTransfers,
    val teams: Optional<List<String>?>,
    val transfersType: StatInOut,
    val currentPage: Int,
    val sort: StatTransferSort,
    val pageSize: Int,
)
