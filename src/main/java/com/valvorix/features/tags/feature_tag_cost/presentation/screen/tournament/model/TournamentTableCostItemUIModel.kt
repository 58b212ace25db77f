/*
 * A list item for one team row, with the team's id, name and logo, its cells, its border and
 * background style, and how locked values are obscured.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

data class TournamentTableCostItemUIModel(
    override val id: String,
    val tagId: String,
    val teamName: String,
    val teamLogo: String,
    val items: List<TableCostItemUIModel>,
    val borderDrawItemType: BorderDrawItemType,
    val backgroundMainType: BackgroundMainType,
    val lockedData: Boolean,
    val lockedDataBlurIntensity: LockedDataBlurModel
) : ListItem(id)
