/*
 * List row for a titled header of tournament tabs, each with a name, a logo and a selected flag,
 * drawn on a BackgroundMainType background.
 */
package com.valvorix.common.common_ui.presentation.ui_model.transfers

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class TournamentsTabsWidgetHeaderUIModel(
    override val id: String,
    val title: String,
    val tournaments: List<Tournament>,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id) {
    data class Tournament(
        val id: String,
        val name: String,
        val logo: String,
        val selected: Boolean,
    )
}
