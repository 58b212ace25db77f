package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

/**
 * A section header of the squad list. A main header of a collapsed group carries the group type
 * that a tap expands; a team header names the side whose rows follow.
 */
data class MatchSquadGroupUIModel(
    override val id: String,
    val title: String,
    val isMainHeader: Boolean = false,
    val isExpanded: Boolean = true,
    val borderDrawItemType: BorderDrawItemType = BorderDrawItemType.TOP,
    val expandedGroupType: MatchSquadGroupType = MatchSquadGroupType.NONE,
    val squadTeamSide: SquadTeamSide? = null,
) : ListItem(id)
