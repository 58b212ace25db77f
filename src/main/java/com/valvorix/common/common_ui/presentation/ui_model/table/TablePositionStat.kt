package com.valvorix.common.common_ui.presentation.ui_model.table

/** The scrollable stat cells of one table row, in the order of the header columns. */
data class TablePositionStat(
    val items: List<TableCellUIModel>,
)
