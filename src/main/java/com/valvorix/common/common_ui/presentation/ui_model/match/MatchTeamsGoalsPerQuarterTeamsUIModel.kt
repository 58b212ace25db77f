/*
 * Holds a list item with a title, the id, logo and name of each team, a selectedTeamId and a
 * background type.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * selectedTeamId is a plain String, and the type does not check it against homeTeamId or
 * awayTeamId.
 */
data class MatchTeamsGoalsPerQuarterTeamsUIModel(
    override val id: String,
    val title: String,
    val homeTeamId: String,
    val homeTeamLogo: String,
    val homeTeamName: String,
    val awayTeamId: String,
    val awayTeamLogo: String,
    val awayTeamName: String,
    val selectedTeamId: String,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id)
