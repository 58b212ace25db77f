/*
 * Holds a match id with its season and tournament items.
 */
package com.valvorix.common.common_models.domain.match

data class MatchModel(
    val id: String,
    val seasons: List<MatchItem> = emptyList(),
    val tournaments: List<MatchItem> = emptyList(),
)
