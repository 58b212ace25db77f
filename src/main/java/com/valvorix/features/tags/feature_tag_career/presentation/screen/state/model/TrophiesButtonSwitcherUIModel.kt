/*
 * Holds the trophies switcher's ButtonSwitcherUIModel buttons as one identified list row.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.squad.ButtonSwitcherUIModel

data class TrophiesButtonSwitcherUIModel(
    override val id: String,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.ROUNDED,
    val buttons: List<ButtonSwitcherUIModel>
) : ListItem(id)
