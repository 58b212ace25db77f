/*
 * Describes a list widget that shows both teams' logos and ids above a list of
 * MatchTeamsShortInfoItemUIModel lines, each holding one title and two values.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class MatchTeamsShortInfoWidgetUIModel(
    override val id: String,
    val homeTeamLogo: String,
    val homeTeamId: String,
    val awayTeamLogo: String,
    val awayTeamId: String,
    val info: List<MatchTeamsShortInfoItemUIModel>,
) : ListItem(id = id)
