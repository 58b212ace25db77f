/*
 * Joins status data and optional referee data into one list item whose id is passed on to
 * ListItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class AboutMatchWidgetUIModel(
    override val id: String,
    val statusUIModel: AboutMatchStatusUIModel,
    val refereesUIModel: AboutMatchRefereesUIModel?,
) : ListItem(id)
