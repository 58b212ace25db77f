/*
 * Groups a scored-goals and a conceded-goals MatchTeamsGoalsPerQuarterItemUIModel under one list
 * item id.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class MatchTeamsGoalsPerQuarterWidgetUIModel(
    override val id: String,
    val scoredGoals: MatchTeamsGoalsPerQuarterItemUIModel,
    val concededGoals: MatchTeamsGoalsPerQuarterItemUIModel,
) : ListItem(id)
