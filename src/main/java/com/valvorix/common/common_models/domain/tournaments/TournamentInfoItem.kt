/*
 * A tag and a name, as one row of tournament information.
 */
package com.valvorix.common.common_models.domain.tournaments

data class TournamentInfoItem(
    val tag: String,
    val name: String,
)
