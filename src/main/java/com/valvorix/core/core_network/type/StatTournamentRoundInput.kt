package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

/**
 * All fields default to Optional.Absent; callers set only the ones they need.
 */
data class StatTournamentRoundInput(
    val numbers: Optional<Any?> = Optional.Absent,
    val types: Optional<Any?> = Optional.Absent,
    val groups: Optional<Any?> = Optional.Absent,
    val phases: Optional<Any?> = Optional.Absent,
)
