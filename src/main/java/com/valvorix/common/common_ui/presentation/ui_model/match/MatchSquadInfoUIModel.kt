package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

/** An information row of the match squad block (the match home list draws it with MatchSquadInfoView). */
data class MatchSquadInfoUIModel(
    override val id: String,
    val text: String,
) : ListItem(id)
