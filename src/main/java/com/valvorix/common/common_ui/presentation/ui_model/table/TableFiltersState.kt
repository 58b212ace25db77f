/*
 * Holds the chosen value for each table filter; every field defaults to null, so a bare instance
 * carries no selection.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

data class TableFiltersState(
    val selectedSeason: String? = null,
    val selectedTournament: String? = null,
    val selectedStage: String? = null,
    val selectedGroup: String? = null,
    val selectedSide: TableSideUIModel? = null,
    val selectedRoundId: String? = null,
)
