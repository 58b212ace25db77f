package com.valvorix.common.common_ui.presentation.ui_model.rank_stats

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/** The two-team switcher above a team's top players; selectedTeamId is one of the two team ids. */
data class RankStatsSwitcherItem(
    val modelId: String,
    val homeTeamLogoUrl: String,
    val homeTeamName: String,
    val homeTeamId: String,
    val awayTeamLogoUrl: String,
    val awayTeamName: String,
    val awayTeamId: String,
    val selectedTeamId: String?,
    val backgroundMainType: BackgroundMainType,
) : ListItem(modelId)
