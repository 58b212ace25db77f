/*
 * A tournament's id, name and logo URL.
 */
package com.valvorix.common.common_models.domain.tournaments

data class TournamentBrief(
    val id: String,
    val name: String,
    val logoUrl: String,
)
