/*
 * Describes the header row of a penalty shootout list, holding the home and away icons and tag
 * ids.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class PenaltyShootoutHeaderUIModel(
    override val id: String,
    val homeIcon: String,
    val awayIcon: String,
    val homeTagId: String,
    val awayTagId: String,
) : ListItem(id = id)
