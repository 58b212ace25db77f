package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

/**
 * ids and idType have no default and must be given; only hruSearchArgs may be left Absent.
 */
data class TagIDsInput(
    val ids: List<String>,
    val idType: TagIdType,
    val hruSearchArgs: Optional<List<HruInput>?> = Optional.Absent,
)
