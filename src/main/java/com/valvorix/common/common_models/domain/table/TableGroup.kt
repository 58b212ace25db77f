package com.valvorix.common.common_models.domain.table

/** One group of a grouped table stage with its team rows. */
data class TableGroup(
    val groupName: String,
    val teams: List<TableTeamItemModel>,
) {
    val name: String get() = groupName
    val rows: List<TableTeamItemModel> get() = teams
}
