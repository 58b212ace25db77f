package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

/**
 * Only id is required; every other field defaults to Optional.Absent.
 */
data class TagPageExtraInput(
    val id: String,
    val tagType: Optional<Any?> = Optional.Absent,
    val tab: Optional<Any?> = Optional.Absent,
    val season: Optional<Any?> = Optional.Absent,
    val tournament: Optional<Any?> = Optional.Absent,
)
