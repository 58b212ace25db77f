package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

/** The header of one stat group of a player's match stats table (titleId names the group). */
data class MatchStatsTableUIModel(
    override val id: String,
    val titleId: String,
    val itemType: BorderDrawItemType,
) : ListItem(id)
