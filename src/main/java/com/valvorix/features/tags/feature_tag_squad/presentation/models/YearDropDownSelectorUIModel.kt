/*
 * Wraps a selector model as the year drop-down row, with its own constant ListItem id. The
 * background defaults to top-rounded, where the tournament selector defaults to flat.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorUIModel

data class YearDropDownSelectorUIModel(
    val backgroundMainType: BackgroundMainType = BackgroundMainType.TOP_ROUNDED,
    val selector: SelectorUIModel
) : ListItem("squad_year_drop_down_selector")
