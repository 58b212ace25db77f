/*
 * A named entry with a count that may be null and an optional logo.
 */
package com.valvorix.common.common_models.domain.tournaments

data class TournamentCountedEntry(
    val id: String,
    val name: String,
    val count: Long?,
    val logo: String? = null,
)
