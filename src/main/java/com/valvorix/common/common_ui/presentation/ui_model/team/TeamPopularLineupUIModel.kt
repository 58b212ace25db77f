/*
 * A formation name with its positioned players, with a FLAT background by default.
 */
package com.valvorix.common.common_ui.presentation.ui_model.team

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class TeamPopularLineupUIModel(
    override val id: String,
    val formationName: String,
    var positionWithPlayers: List<TeamPopularLineupPositionUIModel>,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.FLAT
) : ListItem(id)
