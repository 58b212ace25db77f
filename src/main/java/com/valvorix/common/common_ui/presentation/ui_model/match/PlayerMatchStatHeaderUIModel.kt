package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

/**
 * The head of a player's match stats sheet: photo and team logo, name, position, shirt number and
 * age, and the first nationality (flag as actionIcon, country name as actionCount).
 */
data class PlayerMatchStatHeaderUIModel(
    override val id: String,
    val playerId: String,
    val playerAvatar: String,
    val playerName: String,
    val playerAge: String,
    val playerRole: String,
    val jerseyNumber: String,
    val teamIcon: String,
    val side: SquadTeamSide,
    val actionIcon: String,
    val actionCount: String,
) : ListItem(id)
