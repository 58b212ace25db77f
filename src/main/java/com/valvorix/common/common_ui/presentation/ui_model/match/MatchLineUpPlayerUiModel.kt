/*
 * Describes one player or coach in a line-up list. As a data class it gets equals, hashCode,
 * toString and copy from every constructor value, and the optional values have defaults.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

/**
 * playerEvents and nationalityFlags are compared element by element, so the order of entries
 * matters for equality.
 */
data class MatchLineUpPlayerUiModel(
    override val id: String,
    val tagId: String,
    val name: String,
    val image: String,
    val playerEvents: List<MatchSquadEventUIModel> = listOf(),
    val playersPosition: String,
    val nationalityFlags: List<String?>,
    val jerseyNumber: String = "",
    val injured: Boolean = false,
    val suspended: Boolean = false,
    val showSuspendedTooltip: Boolean = false,
    val borderDrawItemType: BorderDrawItemType,
    val substitution: String = "",
    val isCoach: Boolean = false,
    val isCaptain: Boolean,
) : ListItem(id)
