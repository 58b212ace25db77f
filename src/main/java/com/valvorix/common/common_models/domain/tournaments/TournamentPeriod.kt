/*
 * A tournament period with its id and name.
 */
package com.valvorix.common.common_models.domain.tournaments

data class TournamentPeriod(
    val id: String,
    val name: String,
)
