/*
 * Plain player reference with an id, a name and an avatar string; unlike the other models here, it
 * is not a ListItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class MatchBestPlayersStatsPlayerUIModel(
    val id: String,
    val name: String,
    val avatar: String,
)
