/*
 * A tournament venue with its tag, name and capacity.
 */
package com.valvorix.common.common_models.domain.tournaments

data class TournamentVenue(
    val tag: String,
    val name: String,
    val capacity: Int,
)
