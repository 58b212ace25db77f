package com.valvorix.common.common_models.domain.season

/** A season of a tournament a player has statistics in; order sorts seasons, newest first. */
data class Season(
    val id: String,
    val name: String,
    val startDate: String = "",
    val endDate: String = "",
    val tournamentId: String = "",
    val order: Int? = null,
)
