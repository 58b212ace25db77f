package com.valvorix.common.common_ui.presentation.ui_model.player_last_match_stats

import com.valvorix.common.common_models.domain.ListItem

/** A person tag's last-match stats block in the main feed: its header, match, stat rows and button. */
data class PlayerLastMatchStatsUIModel(
    override val id: String,
    val items: List<ListItem>,
) : ListItem(id)

/** The block's title row. */
data class PlayerLastMatchStatsHeaderUIModel(
    override val id: String,
) : ListItem(id)

/** The block's show-more button, which opens the full stats of the match. */
data class PlayerLastMatchStatsButtonUIModel(
    override val id: String,
    val matchId: String,
) : ListItem(id)
