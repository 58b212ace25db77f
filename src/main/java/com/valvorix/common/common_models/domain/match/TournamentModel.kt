/*
 * Holds a tournament's id and title, with country, icon and place empty by default.
 */
package com.valvorix.common.common_models.domain.match

data class TournamentModel(
    val id: String,
    val title: String,
    val country: String = "",
    val iconUrl: String = "",
    val place: String = "",
)
