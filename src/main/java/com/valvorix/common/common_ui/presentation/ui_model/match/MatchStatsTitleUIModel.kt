package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

/** One stat row of a player's match stats table: the stat's name and value. */
data class MatchStatsTitleUIModel(
    override val id: String,
    val paramName: String,
    val paramValue: String,
    val itemType: BorderDrawItemType,
) : ListItem(id)
