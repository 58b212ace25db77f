/*
 * Holds the selected playoff round and the ids of expanded playoff items.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.state

data class MatchTablePlayoffState(
    val selectedRoundId: String = "",
    val expandedIds: List<String> = emptyList(),
)
