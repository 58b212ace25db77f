/*
 * Describes a banner ad list row by its ad unit id; left at its defaults, it has no background
 * type, an 8 dp top margin and no bottom margin.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class MatchBannerAdUIModel(
    override val id: String,
    val adUnitId: String,
    val backgroundMainType: BackgroundMainType? = null,
    val topMarginDp: Int = 8,
    val bottomMarginDp: Int = 0,
) : ListItem(id = id)
