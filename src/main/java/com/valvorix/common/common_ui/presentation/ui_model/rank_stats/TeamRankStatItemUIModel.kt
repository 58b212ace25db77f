/*
 * Carries one team's row in a ranked stat list, with the stat value already formatted as text and
 * the border type the row draws.
 */
package com.valvorix.common.common_ui.presentation.ui_model.rank_stats

import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

data class TeamRankStatItemUIModel(
    val tagId: String,
    val tagObjectId: String,
    val teamName: String,
    val teamLogo: String,
    val statValue: String,
    val itemOrderType: BorderDrawItemType
)
