package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

/**
 * ids and idType have no default and must be given; only HRUSearchArgs may be left Absent.
 */
data class TagIDsInput(
    val ids: List<Any?>,
    val idType: TagIdType,
    val HRUSearchArgs: Optional<Any?> = Optional.Absent,
)
