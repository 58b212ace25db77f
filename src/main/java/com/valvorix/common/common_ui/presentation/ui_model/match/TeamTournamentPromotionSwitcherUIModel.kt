/*
 * Describes a two-team switcher row with a logo, name and id for home and away. selectedTeamId is
 * a plain String that is not checked against homeTeamId or awayTeamId.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class TeamTournamentPromotionSwitcherUIModel(
    override val id: String,
    val homeTeamLogo: String,
    val homeTeamName: String,
    val homeTeamId: String,
    val awayTeamLogo: String,
    val awayTeamName: String,
    val awayTeamId: String,
    val selectedTeamId: String,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id)
