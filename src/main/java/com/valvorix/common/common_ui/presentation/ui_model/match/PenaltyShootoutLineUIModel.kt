/*
 * Carries one row of a penalty shootout: each side's player name, tag id and optional result icon,
 * plus the line score as ready-made text.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The availability flags are separate from the nullable icons, so a side can be marked available
 * with a null icon. hasBottomLine and backgroundMainType are set per row by the caller.
 */
data class PenaltyShootoutLineUIModel(
    override val id: String,
    val homePlayerName: String,
    val awayPlayerName: String,
    val homeDataAvailable: Boolean,
    val awayDataAvailable: Boolean,
    val lineScore: String,
    val homeResultIcon: Int?,
    val awayResultIcon: Int?,
    val homePlayerTagId: String,
    val awayPlayerTagId: String,
    val hasBottomLine: Boolean,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id)
