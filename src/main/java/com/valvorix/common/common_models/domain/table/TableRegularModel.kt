/*
 * Groups one table's rows three ways: away matches, home matches and all matches.
 */
package com.valvorix.common.common_models.domain.table

data class TableRegularModel(
    val name: String,
    val awayMatches: List<TableTeamItemModel>,
    val homeMatches: List<TableTeamItemModel>,
    val allMatches: List<TableTeamItemModel>
) {
    /**
     * Checks only allMatches, so home or away rows alone still give false.
     */
    fun hasAllMatches() = allMatches.isNotEmpty()
}
