/*
 * Carries only an id and a background type, FLAT unless given; ListItem gets the id unchanged.
 */
package com.valvorix.common.common_ui.presentation.ui_model.team

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class TeamPopularLineupLegendUIModel(
    override val id: String,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.FLAT
) : ListItem(id)
