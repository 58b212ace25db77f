/*
 * Describes a card of players ranked by one stat attribute, with flags for what the card shows.
 */
package com.valvorix.common.common_ui.presentation.ui_model.rank_stats

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserCardUIModel

/**
 * The id joins MatchTeaserCardUIModel's simple name, a space, the attribute's text, then player
 * tagObjectIds joined by spaces, with no space before the first: an attribute printing X with ids
 * a and b gives "MatchTeaserCardUIModel Xa b".
 */
data class TopPlayersRankStatsUIModel(
    val statAttributeTitle: String,
    val statAttribute: PlayerStatAttribute,
    val players: List<PlayerRankStatItemUIModel>,
    val showFullStatsButton: Boolean,
    val showTeamLogo: Boolean,
    val backgroundMainType: BackgroundMainType,
    val canBeCaptured: Boolean,
) : ListItem(MatchTeaserCardUIModel::class.simpleName + " " + statAttribute + players.joinToString(" ") { it.tagObjectId })
