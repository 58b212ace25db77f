/*
 * Immutable UI state for the selected tournament group screen; defaults give an empty, idle screen
 * with no items, no error and no unread discussions.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.state

import com.valvorix.common.common_models.domain.tournaments.TournamentModel

data class SelectedTournamentsGroupState(
    val title: String = "",
    val loading: Boolean = false,
    val error: Boolean = false,
    val userImage: String = "",
    val renderItems: List<Any> = listOf(),
    val tournaments: List<TournamentModel> = listOf(),
    val unreadDiscussions: Boolean = false
)
