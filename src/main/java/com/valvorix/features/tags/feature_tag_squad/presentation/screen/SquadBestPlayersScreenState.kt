package com.valvorix.features.tags.feature_tag_squad.presentation.screen

import com.valvorix.common.common_models.domain.statistics.PlayerStatsData

/**
 * Every field has a default, so an empty state is valid; playersStatsLimit starts at 3 and the
 * search text starts empty.
 */
internal data class SquadBestPlayersScreenState(
    val seasons: List<SeasonUI>? = null,
    val seasonSelectorTitle: String? = null,
    val tournamentSelectorTitle: String? = null,
    val playersStats: PlayerStatsData? = null,
    val playersStatsLimit: Int = 3,
    val searchFieldText: String = "",
    val playersStatAttributes: List<AttributeTypeUI> = BestPlayersStatAttributes.defaultAttributes(),
)
