/*
 * One standings row: position text, an optional position-change indicator, team identity, stats,
 * list styling, and flags for highlighting, legend markers and capture prevention.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.ThemeDimens

data class TablePositionItemUIModel(
    override val id: String,
    val backgroundMainType: BackgroundMainType,
    val borderDrawItemType: BorderDrawItemType,
    val startIndicatorColor: ThemeDimens?,
    val position: String,
    val positionDiffIndicatorResId: Int?,
    val positionDiffIndicatorType: TablePositionDiffIndicatorType?,
    val teamIcon: String,
    val teamName: String,
    val teamTagId: String,
    val showLegendIndicators: Boolean,
    val positionTableStat: TablePositionStat,
    val highlighted: Boolean,
    val preventCapture: Boolean,
) : ListItem(id)
