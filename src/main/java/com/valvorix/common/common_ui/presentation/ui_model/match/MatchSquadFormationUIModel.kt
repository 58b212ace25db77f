package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

/** Both teams' starters on the pitch, with the team logos and formation names. */
data class MatchSquadFormationUIModel(
    override val id: String,
    val homeLogo: String,
    val awayLogo: String,
    val homeFormation: String,
    val awayFormation: String,
    val players: List<MatchFormationPlayerUIModel>,
) : ListItem(id)
