/*
 * A list item for the header row, holding its cells and whether the table data is locked.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

data class TournamentTableCostHeaderUIModel(
    override val id: String,
    val items: List<TableCostItemUIModel>,
    val borderDrawItemType: BorderDrawItemType = BorderDrawItemType.TOP,
    private val backgroundMainType: BackgroundMainType = BackgroundMainType.FLAT,
    val lockedData: Boolean
) : ListItem(id)
