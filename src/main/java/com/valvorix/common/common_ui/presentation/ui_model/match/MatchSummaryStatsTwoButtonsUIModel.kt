/*
 * List item holding two stats buttons beside a selectedButtonType value; its id is passed on to
 * ListItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class MatchSummaryStatsTwoButtonsUIModel(
    override val id: String,
    val selectedButtonType: MatchSummaryStatsButtonType,
    val firstButton: MatchSummaryStatsButtonUIModel,
    val secondButton: MatchSummaryStatsButtonUIModel,
) : ListItem(id)
