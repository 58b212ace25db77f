/*
 * List row carrying just the current tour's name along with its id.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class TeamTournamentPromotionCurrentTourUIModel(
    override val id: String,
    val tourName: String,
) : ListItem(id)
