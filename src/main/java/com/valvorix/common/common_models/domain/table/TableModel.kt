/*
 * Holds one tournament stage: its type, name and date strings, nullable section lists, and
 * optional legend and rank-change sets.
 */
package com.valvorix.common.common_models.domain.table

import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffBracket

data class TableModel(
    val stageType: TableStageType,
    val stageName: String,
    val stageEndDate: String,
    val stageStartDate: String,
    val groups: List<TableGroup>? = null,

    val qualifications: List<TableRegularModel>? = null,

    val playoffRounds: List<PlayoffBracket>? = null,

    val regulars: List<TableRegularModel>? = null,

    val tournamentsLegends: Set<TournamentLegend>? = null,
    val rankChanges: Set<TableRankChange>? = null,
) {

    // True when at least one of the sections holds items.
    fun hasEmptySection(): Boolean {
        // Empty lists count the same as null, so groups = emptyList() with every other section
        // null returns false.
        return !(groups.isNullOrEmpty() && qualifications.isNullOrEmpty() && regulars.isNullOrEmpty() && playoffRounds.isNullOrEmpty())
    }
}
