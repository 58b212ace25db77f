/*
 * A list row that names a title and both teams by id and name. backgroundMainType has no default,
 * so every caller must choose one.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class MatchBestPlayersStatsTeamsUIModel(
    override val id: String,
    val title: String,
    val homeTeamId: String,
    val homeTeamName: String,
    val awayTeamId: String,
    val awayTeamName: String,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id)
