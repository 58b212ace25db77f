/*
 * Minimal list row holding only an id and the title shown for it.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class PersonStatsBottomSheetPlayerItemUIModel(
    override val id: String,
    val title: String,
) : ListItem(id)
