/*
 * Describes one chart entry: its share as a float, the display text, an icon with a drawable
 * placeholder and a blur flag, and its nested details.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.common.model

import androidx.annotation.DrawableRes

internal data class CostChartItemUIModel(
    val id: String,
    val percentageValue: Float,
    val textValue: String,
    val icon: String,
    @DrawableRes val iconPlaceholderId: Int,
    val applyBlurForIcon: Boolean,
    val details: CostChartItemDetailsUIModel
)
