package com.valvorix.core.core_network.models

/** Narrows a tournament's matches to one tournament id (null: all), one round and one team (null: all). */
data class MatchesFilter(
    val tournamentId: String?,
    val roundName: String,
    val teamId: String? = null,
)
