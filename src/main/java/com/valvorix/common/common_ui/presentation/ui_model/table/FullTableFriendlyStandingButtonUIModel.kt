/*
 * List item for a button that points to one tournament through tournamentId.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ListItem

data class FullTableFriendlyStandingButtonUIModel(
    override val id: String,
    val tournamentId: String
) : ListItem(id = id)
