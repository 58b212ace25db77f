/*
 * Holds one team row of the table, with rank and score already formatted as strings.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * borderDrawItemType has no default, so each row's position in the block must be set; scoreChange
 * and rankChange default to null.
 */
data class FifaTableItemUIModel(
    override val id: String,
    val rank: String,
    val teamId: String,
    val teamName: String,
    val score: String,
    val scoreChange: Double? = null,
    val rankChange: Double? = null,
    val teamLogoUrl: String,
    val highlighted: Boolean,
    val borderDrawItemType: BorderDrawItemType,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.FLAT
) : ListItem(id = id)
