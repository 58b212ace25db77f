/*
 * List item holding abbreviation and description pairs for the table's indicators, plus the
 * background and border types used to draw it.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class TableIndicatorsDescriptionItemUIModel(
    override val id: String,
    val backgroundMainType: BackgroundMainType,
    val borderDrawItemType: BorderDrawItemType,
    val descriptionItems: List<DescriptionItem>,
) : ListItem(id) {

    /**
     * One abbreviation paired with the text it stands for.
     */
    data class DescriptionItem(
        val abbr: String,
        val description: String,
    )
}
