/*
 * Holds the ids and logos of the home and away teams and a background type, as one list item whose
 * id is passed to ListItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class MatchAvgGameStatsTeamsUIModel(
    override val id: String,
    val homeTeamId: String,
    val homeTeamLogo: String,
    val awayTeamId: String,
    val awayTeamLogo: String,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id)
