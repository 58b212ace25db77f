/*
 * Builds new SelectedTournamentsGroupState values for each stage of loading the group's
 * tournaments. Each function returns a modified copy and never changes the state passed in.
 * TournamentsMapper turns the group title and tournament list into the items the adapter displays.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group

import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.tournaments.TournamentModel
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.features.feature_tournaments.presentation.mapper.TournamentsMapper
import com.valvorix.features.feature_tournaments.presentation.model.EmptyTournamentListItem
import com.valvorix.features.feature_tournaments.presentation.model.LoaderItem
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.state.SelectedTournamentsGroupState

class SelectedTournamentsGroupPresenter(
    private val mapper: TournamentsMapper
) {

    fun withUser(state: SelectedTournamentsGroupState, user: UserInfoModel): SelectedTournamentsGroupState =
        state.copy(userImage = user.image)

    /**
     * Clears the loading and error flags, then rebuilds renderItems from the stored title and the
     * new list.
     */
    fun withTournaments(state: SelectedTournamentsGroupState, tournaments: List<TournamentModel>): SelectedTournamentsGroupState =
        state.copy(loading = false, error = false, tournaments = tournaments).withTournamentItems()

    /**
     * Replaces the whole list with a single loader item.
     */
    fun withLoadingState(state: SelectedTournamentsGroupState): SelectedTournamentsGroupState =
        state.copy(loading = true, error = false, renderItems = listOf(LoaderItem.INSTANCE))

    /**
     * Sets the error flag and shows one ErrorItem in place of the list.
     */
    fun withEmptyState(state: SelectedTournamentsGroupState): SelectedTournamentsGroupState =
        state.copy(loading = false, error = true, renderItems = listOf(ErrorItem()))

    private fun SelectedTournamentsGroupState.withTournamentItems(): SelectedTournamentsGroupState =
        copy(
            renderItems = mapper.buildTournamentGroup(
                groupTitle = title,
                tournaments = tournaments,
            ).ifEmpty { listOf(EmptyTournamentListItem.INSTANCE) }
        )
}
