/*
 * Describes a widget title row whose list id is built from the title alone.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * For the title Shots, the id becomes "match_statistics_widget_title Shots", so two titles with
 * the same text share one id; image capturing is allowed unless preventImageCapturing is set.
 */
data class MatchWidgetTitleUIModel(
    val title: String,
    val preventImageCapturing: Boolean = false,
    val captureWidgetKey: String = "",
    val backgroundMainType: BackgroundMainType = BackgroundMainType.TOP_ROUNDED,
) : ListItem(id = "match_statistics_widget_title $title")
