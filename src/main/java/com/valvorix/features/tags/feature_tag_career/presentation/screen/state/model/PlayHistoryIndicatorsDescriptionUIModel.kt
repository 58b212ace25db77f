/*
 * Holds a string-to-string map of indicator descriptions as one identified list row, with a
 * background type and a capture flag that is off by default.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class PlayHistoryIndicatorsDescriptionUIModel(
    override val id: String,
    val items: Map<String, String>,
    val backgroundMainType: BackgroundMainType,
    val allowCapturing: Boolean = false
) : ListItem(id)
