/*
 * Gives the data for one tournament promotion list row: the participant count, the tour count, and
 * the tour entries split into selected and unselected lists.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The backgroundMainType field defaults to BackgroundMainType.FLAT, so callers may omit it, and
 * both counts are stored as given rather than derived from the list sizes.
 */
data class TeamTournamentPromotionToursUIModel(
    override val id: String,
    val numberOfTournamentParticipants: Int,
    val numberOfTours: Int,
    val selectedTeamTours: List<TeamTournamentPromotionTourUIModel>,
    val unselectedTeamTours: List<TeamTournamentPromotionTourUIModel>,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.FLAT,
) : ListItem(id)
