/*
 * Describes a title row in the positions list: its text, an Int color, a background type, and a
 * top margin that defaults to 0.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class PositionsTitleUIModel(
    override val id: String,
    val text: String,
    val background: BackgroundMainType,
    val color: Int,
    val topMargin: Int = 0
) : ListItem(id)
