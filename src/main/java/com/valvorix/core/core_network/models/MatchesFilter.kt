package com.valvorix.core.core_network.models

/** Narrows a tournament's matches to one tournament id (null: all) and one round. */
data class MatchesFilter(
    val tournamentId: String?,
    val roundName: String,
)
