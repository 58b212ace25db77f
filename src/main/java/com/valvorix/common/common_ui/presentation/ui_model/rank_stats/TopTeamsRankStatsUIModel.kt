/*
 * Describes a card of teams ranked by one stat attribute; unlike the player card it has no
 * team-logo flag.
 */
package com.valvorix.common.common_ui.presentation.ui_model.rank_stats

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserCardUIModel

/**
 * The id is built the same way as the player card's, from MatchTeaserCardUIModel's simple name,
 * the attribute text and team tagObjectIds; an empty team list leaves only the prefix and
 * attribute.
 */
data class TopTeamsRankStatsUIModel(
    val statAttributeTitle: String,
    val statAttribute: TeamStatAttribute,
    val teams: List<TeamRankStatItemUIModel>,
    val showFullStatsButton: Boolean,
    val backgroundMainType: BackgroundMainType,
    val canBeCaptured: Boolean,
) : ListItem(MatchTeaserCardUIModel::class.simpleName + " " + statAttribute + teams.joinToString(" ") { it.tagObjectId })
