/*
 * A tournament stage with its id, name and number.
 */
package com.valvorix.common.common_models.domain.tournaments

data class TournamentStageInfo(
    val id: String,
    val name: String,
    val number: Int,
)
