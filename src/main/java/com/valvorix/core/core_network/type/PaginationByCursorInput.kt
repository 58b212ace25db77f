/*
 * Cursor paging fields after, before, first and last, each Optional and Absent by default.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

data class PaginationByCursorInput(
    val after: Optional<String?> = Optional.Absent,
    val before: Optional<String?> = Optional.Absent,
    val first: Optional<Int?> = Optional.Absent,
    val last: Optional<Int?> = Optional.Absent,
)
