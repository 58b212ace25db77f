package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

/**
 * ByPage and ByCursor keep their capitalised spelling; both default to Absent.
 */
data class PaginationInput(
    val ByPage: Optional<Any?> = Optional.Absent,
    val ByCursor: Optional<Any?> = Optional.Absent,
)
