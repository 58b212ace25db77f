/*
 * Builds SelectedTournamentsGroupViewModel from navigation arguments and injected dependencies.
 * The default-arguments Bundle in CreationExtras supplies the group type, id and title. Each
 * Provider is resolved with get() inside create, so dependencies are obtained only when a
 * ViewModel is actually built. The three arguments go first in the constructor call, followed by
 * the resolved dependencies in a fixed positional order.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_tournaments.domain.GetRecommendedInteractor
import com.valvorix.features.feature_tournaments.domain.GetShortTournamentListByCountryIdInteractor
import com.valvorix.features.feature_tournaments.domain.TournamentsAnalyticsTracker
import com.valvorix.features.feature_tournaments.domain.data_holder.TournamentsDataHolder
import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupType
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.SelectedTournamentsGroupPresenter
import javax.inject.Provider

class SelectedTournamentsGroupViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val reducer: Provider<SelectedTournamentsGroupPresenter>,
    private val tournamentsAnalyticsTracker: Provider<TournamentsAnalyticsTracker>,
    private val getRecommendedInteractor: Provider<GetRecommendedInteractor>,
    private val userDataLocalSource: Provider<UserDataLocalSource>,
    private val getShortTournamentListByCountryIdInteractor: Provider<GetShortTournamentListByCountryIdInteractor>,
    private val tournamentsDataHolder: Provider<TournamentsDataHolder>,
    private val eventMediator: Provider<EventMediator>,
    private val getUnreadDiscussionsCountInteractor: Provider<GetUnreadDiscussionsCountInteractor>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Only this one ViewModel class is supported; any other class fails with
        // IllegalArgumentException, which also stands behind the unchecked cast to T at the end.
        require(modelClass == SelectedTournamentsGroupViewModel::class.java)
        // The screen must be opened with arguments; without a default-args Bundle, creation
        // throws.
        val args = requireNotNull(extras[DEFAULT_ARGS_KEY])
        // valueOf needs an exact enum constant name, so a missing key becomes an empty string and
        // makes valueOf throw rather than fall back to some default type.
        val tournamentsGroupType = TournamentGroupType.valueOf(
            args.getString("tournamentsGroupType").orEmpty()
        )
        // A missing id or title becomes an empty string, so, unlike the type, these never fail
        // creation.
        val tournamentsGroupId = args.getString("tournamentsGroupId").orEmpty()
        val tournamentsGroupTitle = args.getString("tournamentsGroupTitle") ?: ""

        // Arguments are positional, so their order must match the ViewModel constructor; the
        // Provider named reducer supplies the presenter argument.
        return SelectedTournamentsGroupViewModel(
            tournamentsGroupTitle,
            tournamentsGroupId,
            tournamentsGroupType,
            appNavigator.get(),
            tournamentsAnalyticsTracker.get(),
            userDataLocalSource.get(),
            reducer.get(),
            getShortTournamentListByCountryIdInteractor.get(),
            getRecommendedInteractor.get(),
            tournamentsDataHolder.get(),
            eventMediator.get(),
            getUnreadDiscussionsCountInteractor.get(),
            getCurrentUserIdInteractor.get(),
            getCurrentUserInfoInteractor.get(),
        ) as T
    }
}
