/*
 * List item for a team's recent matches, holding a results list, a matches list and a background
 * type; nothing here ties the two lists' lengths together.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class MatchTeamLastFiveResultsUIModel(
    override val id: String,
    val results: List<MatchTeamLastFiveMatchesResultUIModel>,
    val matches: List<MatchTeamLastFiveMatchUIModel>,
    val backgroundMainType: BackgroundMainType
) : ListItem(id)
