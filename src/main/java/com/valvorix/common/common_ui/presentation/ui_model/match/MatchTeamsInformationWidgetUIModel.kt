/*
 * Holds the logo, name and id of both teams, a selectedTeamId and a background type as one list
 * item.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * Has the same team fields as MatchTeamsGoalsPerQuarterTeamsUIModel but no title; id is passed to
 * ListItem.
 */
data class MatchTeamsInformationWidgetUIModel(
    override val id: String,
    val homeTeamLogo: String,
    val homeTeamName: String,
    val homeTeamId: String,
    val awayTeamLogo: String,
    val awayTeamName: String,
    val awayTeamId: String,
    val selectedTeamId: String,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id)
