/*
 * Immutable state for the squad best-players screen. It holds season and tournament selector
 * titles, loaded player statistics, a display limit, search text and the stat attributes to show.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen

import com.valvorix.common.common_models.domain.season.SeasonDataModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData

/**
 * Every field has a default, so calling SquadBestPlayersScreenState() with no arguments gives a
 * valid starting state. The attribute list keeps only the PlayerStatAttribute entries from
 * SquadStatAttributes.
 */
data class SquadBestPlayersScreenState(
    val seasons: List<SeasonDataModel>? = null,
    val seasonSelectorTitle: String? = null,
    val tournamentSelectorTitle: String? = null,
    val playersStats: PlayerStatsData? = null,
    val playersStatsLimit: Int = 3,
    val searchFieldText: String = "",
    val playersStatAttributes: List<PlayerStatAttribute> = SquadStatAttributes.INSTANCE.allAttributes.filterIsInstance<PlayerStatAttribute>(),
)
