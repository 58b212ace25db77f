package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

/** The placeholder row of a player stats sheet when no stat group has rows. */
data class EmptyPlayerStatsUIModel(
    override val id: String,
) : ListItem(id)
