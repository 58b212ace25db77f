/*
 * Holds four optional round filters; each stays Absent unless set, and Present(null) differs from
 * Absent.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

data class StatTournamentRoundInput(
    val numbers: Optional<List<Int>?> = Optional.Absent,
    val types: Optional<List<String>?> = Optional.Absent,
    val groups: Optional<List<String>?> = Optional.Absent,
    val phases: Optional<List<String>?> = Optional.Absent,
)
