package com.valvorix.common.common_ui.presentation.ui_model.playoff_duels

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/** The round switcher above the bracket rows: the round name and the previous/next arrows. */
data class PlayoffDuelsHeaderItem(
    override val id: String,
    val backgroundMainType: BackgroundMainType,
    val name: String,
    val isShowPrev: Boolean,
    val isShowNext: Boolean,
) : ListItem(id)
