package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

/**
 * Sent as "ByPage" and "ByCursor"; both default to Absent.
 */
data class PaginationInput(
    val byPage: Optional<OffsetPageInput?> = Optional.Absent,
    val byCursor: Optional<PaginationByCursorInput?> = Optional.Absent,
)
