/*
 * Pairs an abbreviation with its text for one footer legend entry.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

data class FifaTableFooterLegendUIModel(
    val abbreviation: String,
    val text: String
)
