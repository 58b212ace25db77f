/*
 * A list item for the footer row of the cost table, holding its cells and how the row is drawn.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

data class TournamentTableCostFooterUIModel(
    override val id: String,
    val items: List<TableCostItemUIModel>,
    val borderDrawItemType: BorderDrawItemType = BorderDrawItemType.BOTTOM,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.BOTTOM_ROUNDED
) : ListItem(id)
