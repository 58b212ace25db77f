package com.valvorix.features.clubs.club_matches.presentation.screen.state

import com.valvorix.common.common_models.domain.season.SeasonOfTournamentShortModel
import com.valvorix.common.common_models.domain.table.TableModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersState

/**
 * The table mode's part of the club matches screen: the team's seasons (name -> its tournaments),
 * the selected filters, the loaded stages, the stage shown and the expanded playoff duels.
 */
internal data class TableState(
    val seasons: Map<String, List<SeasonOfTournamentShortModel>>? = null,
    val filters: TableFiltersState = TableFiltersState(),
    val tables: List<TableModel> = emptyList(),
    val currentTable: TableModel? = null,
    val expandedDuelIds: Set<String> = emptySet(),
)
