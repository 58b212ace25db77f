/*
 * Immutable state of the squad statistics tab. SquadScreenStateReducer.selectStatistics fills it
 * from the shared season and tournament selections and the loaded data.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen

import com.valvorix.common.common_models.domain.line_up.LineUp
import com.valvorix.common.common_models.domain.season.SeasonDataModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData

/**
 * Every field has a default, so an empty instance is valid before loading. The attribute list
 * keeps only the PlayerStatAttribute entries of sortAttributes, and both sort fields stay null
 * until selectStatistics sets them.
 */
data class SquadStatisticScreenState(
    val seasons: List<SeasonDataModel>? = null,
    val seasonSelectorTitle: String? = null,
    val seasonActive: Boolean = false,
    val tournamentSelectorTitle: String? = null,
    val data: LineUp? = null,
    val topPlayersStatsData: PlayerStatsData? = null,
    val topPlayersStatsLimit: Int = 3,
    val topPlayersStatsAttributes: List<PlayerStatAttribute> = SquadStatAttributes.INSTANCE.sortAttributes.filterIsInstance<PlayerStatAttribute>(),
    val fieldPlayersSortData: PlayersSortState? = null,
    val goalkeepersSortData: PlayersSortState? = null,
)
