package com.valvorix.common.common_ui.presentation.ui_model.playoff_duels

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/** One bracket row: up to two duels side by side (duel2 is null when the round has an odd count). */
data class PlayoffDuelUiModel(
    override val id: String,
    val backgroundMainType: BackgroundMainType,
    val duel1: PlayoffTeamsUiModel,
    val duel2: PlayoffTeamsUiModel?,
) : ListItem(id)
