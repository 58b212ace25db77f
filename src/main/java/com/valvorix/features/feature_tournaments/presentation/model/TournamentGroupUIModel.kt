/*
 * One tournament group row in a list, identified by the id passed to ListItem, with groupId kept
 * as a separate value.
 */
package com.valvorix.features.feature_tournaments.presentation.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class TournamentGroupUIModel(
    override val id: String,
    val groupId: String,
    val name: String,
    val type: TournamentGroupType,
    val renderType: BackgroundMainType = BackgroundMainType.FLAT
) : ListItem(id)
