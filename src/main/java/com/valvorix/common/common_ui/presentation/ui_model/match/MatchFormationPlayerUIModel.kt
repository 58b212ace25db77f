/*
 * Describes one player marker in a formation view: name, number, tag id, position as two doubles,
 * goal and card events, team side, substitution and captain flags.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

/**
 * Because startingInPrevMatch is a nullable Boolean, it has three states: true, false, or null
 * when no value was given.
 */
data class MatchFormationPlayerUIModel(
    override val id: String,
    val tagId: String,
    val name: String,
    val playerNumber: String,
    val playerX: Double,
    val playerY: Double,
    val hasBeenChanged: Boolean,
    val goalEvents: List<MatchSquadEventUIModel>,
    val cardEvents: List<MatchSquadEventUIModel>,
    val isHomeTeam: Boolean,
    val startingInPrevMatch: Boolean?,
    val isCaptain: Boolean,
) : ListItem(id)
