package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

/** The two-team picker above the list lineup; selectedTeamId is the team whose lineup is shown. */
data class MatchSquadTeamUIModel(
    override val id: String,
    val homeTeamName: String,
    val homeTeamLogoPath: String,
    val homeTeamId: String,
    val awayTeamName: String,
    val awayTeamLogoPath: String,
    val awayTeamId: String,
    val selectedTeamId: String,
) : ListItem(id)
