/*
 * Holds a named item with start and end dates; matchId defaults to id when it is not given.
 */
package com.valvorix.common.common_models.domain.match

data class MatchItem(
    val id: String,
    val matchId: String = id,
    val matchName: String = "",
    val tournamentId: String = "",
    val startDate: String,
    val endDate: String,
    val type: String = "",
)
