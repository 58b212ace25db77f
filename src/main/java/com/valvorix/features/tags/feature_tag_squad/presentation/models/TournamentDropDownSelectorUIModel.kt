/*
 * Wraps a shared selector model as the tournament drop-down row. Its ListItem id is a constant
 * string, so every instance reports the same id. The background defaults to flat.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorUIModel

data class TournamentDropDownSelectorUIModel(
    val backgroundMainType: BackgroundMainType = BackgroundMainType.FLAT,
    val selector: SelectorUIModel
) : ListItem("squad_tournaments_drop_down_selector")
