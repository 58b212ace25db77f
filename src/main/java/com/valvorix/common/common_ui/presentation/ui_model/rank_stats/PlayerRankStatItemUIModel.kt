package com.valvorix.common.common_ui.presentation.ui_model.rank_stats

import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

/** One player row of a top-players ranking, the player counterpart of [TeamRankStatItemUIModel]. */
data class PlayerRankStatItemUIModel(
    val tagId: String,
    val tagObjectId: String,
    val playerName: String,
    val playerLogo: String,
    val teamLogo: String,
    val statValue: String,
    val itemOrderType: BorderDrawItemType,
)
