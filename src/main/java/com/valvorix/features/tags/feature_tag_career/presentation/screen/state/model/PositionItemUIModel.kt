/*
 * Wraps PositionData as an identified list row with a background type.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class PositionItemUIModel(
    override val id: String,
    val positionData: PositionData,
    val background: BackgroundMainType,
    val mainPosition: Boolean = false
) : ListItem(id)
