/*
 * Wraps a list of best-player stat entries as one list row, passing its id up to ListItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class MatchBestPlayersStatsItemsUIModel(
    override val id: String,
    val stats: List<MatchBestPlayersStatsItemUIModel>,
) : ListItem(id)
