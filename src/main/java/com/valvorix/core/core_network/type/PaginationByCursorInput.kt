package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

/**
 * All four default to Absent; set only the cursor fields needed.
 */
data class PaginationByCursorInput(
    val after: Optional<Any?> = Optional.Absent,
    val before: Optional<Any?> = Optional.Absent,
    val first: Optional<Any?> = Optional.Absent,
    val last: Optional<Any?> = Optional.Absent,
)
