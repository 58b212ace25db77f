/*
 * Holds the title, text rows and optional icon, with a drawable placeholder, shown as details for
 * one chart item.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.common.model

import androidx.annotation.DrawableRes

internal data class CostChartItemDetailsUIModel(
    val title: String,
    val rows: List<String>,
    val icon: String = "",
    @DrawableRes val iconPlaceholderId: Int? = null
)
