/*
 * One tournament list row with tag id, name, icon and background; renderType has no default, so
 * every caller must choose it.
 */
package com.valvorix.features.feature_tournaments.presentation.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class TournamentUIModel(
    override val id: String,
    val tournamentTagId: String,
    val name: String,
    val icon: String,
    val renderType: BackgroundMainType
) : ListItem(id)
