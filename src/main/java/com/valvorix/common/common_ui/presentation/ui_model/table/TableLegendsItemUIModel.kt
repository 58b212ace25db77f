/*
 * List item carrying the table legend: colored entries for international tournaments and icon
 * entries for ranks, with background and border types.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.ThemeDimens

data class TableLegendsItemUIModel(
    override val id: String,
    val backgroundMainType: BackgroundMainType,
    val borderDrawItemType: BorderDrawItemType,
    val intTournamentsLegends: List<IntTournamentsLegend>,
    val rankLegends: List<RankLegend>,
) : ListItem(id) {

    /**
     * colorRes holds a ThemeDimens value rather than an Int resource id.
     */
    data class IntTournamentsLegend(
        val colorRes: ThemeDimens,
        val name: String,
    )

    /**
     * Pairs an Int icon id with its label.
     */
    data class RankLegend(
        val iconId: Int,
        val name: String,
    )
}
