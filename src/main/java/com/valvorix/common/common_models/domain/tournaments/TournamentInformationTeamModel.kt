/*
 * Describes a team, and callers may omit logo and trophies to take their defaults.
 */
package com.valvorix.common.common_models.domain.tournaments

data class TournamentInformationTeamModel(
    val tagId: String,
    val name: String,
    val logo: String = "",
    val trophies: Int? = null
)
