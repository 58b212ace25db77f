package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/** The notice that the lineups shown are those of the teams' previous match. */
data class MatchLineupGroupUiModel(
    override val id: String,
    val photoType: BackgroundMainType,
) : ListItem(id)
