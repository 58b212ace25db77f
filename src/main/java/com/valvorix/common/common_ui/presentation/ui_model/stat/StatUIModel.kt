package com.valvorix.common.common_ui.presentation.ui_model.stat

import com.valvorix.common.common_models.domain.ListItem

/**
 * A player's season stat card: the title, then three values with their labels (matches, then two
 * chosen by position). showDivider is true only when all three values are present.
 */
data class StatUIModel(
    val title: String,
    val total: String,
    val first: String,
    val last: String,
    val initLabel: String,
    val primaryLabel: String,
    val secondaryLabel: String,
    val showDivider: Boolean,
    override val id: String = "season_stats_item_id",
) : ListItem(id)
