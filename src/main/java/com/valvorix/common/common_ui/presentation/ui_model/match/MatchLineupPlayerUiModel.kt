package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/** The legend row under the formation: the mark of players who started the previous match. */
data class MatchLineupPlayerUiModel(
    override val id: String,
    val name: String,
    val photoType: BackgroundMainType,
) : ListItem(id)
