/*
 * Holds up to three ranked player cells for one stat.
 */
package com.valvorix.common.common_ui.presentation.ui_model.rank_stats

import com.valvorix.common.common_models.domain.ListItem

/**
 * An absent player adds the text "null" to the id, so p1 alone gives "p1nullnull".
 */
data class TopThreePlayersStatsUIModel(
    val statAttribute: String,
    val player1: RankStatsCellUiModel,
    val player2: RankStatsCellUiModel?,
    val player3: RankStatsCellUiModel?,
) : ListItem(player1.id + player2?.id + player3?.id)
