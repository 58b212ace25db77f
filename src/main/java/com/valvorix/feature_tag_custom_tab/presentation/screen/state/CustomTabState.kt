/*
 * Holds the screen's current load phase and rows to render, defaulting to NONE and an empty list.
 */
package com.valvorix.feature_tag_custom_tab.presentation.screen.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType

internal data class CustomTabState(
    val loadStateType: LoadUIStateType = LoadUIStateType.NONE,
    val renderItems: List<ListItem> = emptyList(),
)
