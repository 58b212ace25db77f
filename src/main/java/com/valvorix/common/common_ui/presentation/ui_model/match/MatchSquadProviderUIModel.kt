package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/** The closing row of the squad block that names the data provider. */
data class MatchSquadProviderUIModel(
    override val id: String,
    val title: String,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id)
